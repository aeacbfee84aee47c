/*
 * Drives a source-picking screen. At the top level it zips the user's cached sources with freshly
 * fetched groups and puts a "my sources" entry first when categories exist. Groups handed down
 * from a parent level are drawn with the current selection map. Add and remove actions update
 * SourcesManager, and saving runs a chained update of the default source, topics and sources
 * cache. Each asynchronous job is kept in its own Disposable field so that unbind can dispose all
 * five, and load results are observed on the Android main thread.
 */
package com.ixritec.news.ui.sources;

import com.ixritec.android.client.entities.response.SourceGroupsResponse;
import com.ixritec.entities.Source;
import com.ixritec.entities.SourceGroup;
import com.ixritec.news.db.schema.MySources;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.push.TopicsManager;
import com.ixritec.news.ui.base.BaseNewsPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SourcesSelectorPresenter extends BaseNewsPresenter<SourcesSelectorView> {

    private final SourcesManager sourcesManager;
    private final TopicsManager topicManager;
    private final ConfigurationManager configManager;

    private Disposable localSourcesLoader;
    private Disposable sourceGroupsLoader;
    private Disposable defaultSourceFetcher;
    private Disposable mySourcesLoader;
    private Disposable sourcesSavingDisposable;

    public SourcesSelectorPresenter(SourcesSelectorView view, SourcesManager sourcesManager, ConfigurationManager configManager, TopicsManager topicManager) {
        super(view);
        this.sourcesManager = sourcesManager;
        this.configManager = configManager;
        this.topicManager = topicManager;
    }

    /**
     * Zip combiner for loadSourceGroups. If any top-level group has child groups and the user has
     * at least one cached source, a "my_sources" wrapper is placed first, and the same response
     * object comes back with its list rewritten. Example: groups [A with 2 children, B] and
     * mySources [s1] give [wrapper, A, B]. With no child groups anywhere, or with no cached
     * sources, the response is returned untouched.
     */
    private SourceGroupsResponse combine(List<Source> mySources, SourceGroupsResponse sourceGroupsResponse) {

        // Only top-level groups are scanned, and the loop stops at the first one that has
        // children.
        boolean hasCategories = false;
        for (SourceGroup sourceGroup : sourceGroupsResponse.getSourceGroups()) {
            if (sourceGroup.getSourceGroups().size() > 0) {
                hasCategories = true;
                break;
            }
        }

        if (hasCategories && mySources.size() > 0) {
            List<SourceGroup> sourceGroups = createMySourceGroup(mySources);
            sourceGroups.addAll(sourceGroupsResponse.getSourceGroups());
            // The response's own list is emptied and refilled rather than replaced, so
            // getSourceGroups must return a list that accepts clear and addAll.
            sourceGroupsResponse.getSourceGroups().clear();
            sourceGroupsResponse.getSourceGroups().addAll(sourceGroups);
        }

        return sourceGroupsResponse;
    }

    /**
     * Builds two levels: a wrapper whose single child group holds the given sources. Both levels
     * carry the "my_sources" title, key and icon plus the my-sources flag, which
     * SubSourceGroupItem checks to show a localized title instead.
     */
    private List<SourceGroup> createMySourceGroup(List<Source> mySources) {
        SourceGroup sourceGroup = new SourceGroup();
        sourceGroup.setTitle("my_sources");
        sourceGroup.setKey("my_sources");
        sourceGroup.setIcon("my_sources");
        sourceGroup.setMySources(true);
        sourceGroup.getSources().addAll(mySources);
        // wrapper group holding the "my sources" group as its only child
        SourceGroup wrapper = new SourceGroup();
        wrapper.setTitle("my_sources");
        wrapper.setKey("my_sources");
        wrapper.setIcon("my_sources");
        wrapper.setMySources(true);
        wrapper.setSourceGroups(new ArrayList<>());
        wrapper.getSourceGroups().add(sourceGroup);
        List<SourceGroup> result = new ArrayList<>();
        result.add(wrapper);
        return result;
    }

    /**
     * sourceGroups is the groups to show and mySources is what getMySourcesMap emits.
     */
    private void renderMySources(List sourceGroups, Map mySources) throws Exception {
        // Drops the result when the view is gone by the time the map arrives.
        if (isViewAvailable()) {
            getView().renderSources(new SourcesResult(sourceGroups, mySources));
        }
    }

    /**
     * The combined groups are zipped again with the current selection map in renderLocalSources
     * before drawing. No view check is made here because the stream feeding this method is
     * filtered by filterInactiveViewPredicate.
     */
    private void onSourceGroupsLoaded(SourceGroupsResponse sourceGroupsResponse) throws Exception {
        getView().hideLoading();
        renderLocalSources(sourceGroupsResponse.getSourceGroups());
    }

    /**
     * Shows the try-again state only if canRender allows it. onTryAgainClicked reruns
     * loadSourceGroups.
     */
    private void onSourceGroupsError(Throwable throwable) throws Exception {
        if (canRender()) {
            getView().hideLoading();
            getView().showTryAgain();
        }
    }


    /**
     * Step adapter for the save chain in onSaveClicked. The incoming Boolean is ignored, and the
     * user's sources are fetched next.
     */
    private ObservableSource fetchMySources(Boolean value) throws Exception {
        return sourcesManager.getMySources();
    }

    /**
     * Last flatMap step of the save chain; the flag from updateAllTopics is ignored.
     */
    private ObservableSource regenerateSourcesCache(Boolean flag) throws Exception {
        return sourcesManager.generateSourcesCache();
    }

    /**
     * Receives whatever Boolean the sources cache step emits; the value is not inspected.
     */
    private void onSourcesSaved(Boolean value) throws Exception {
        getView().finishSuccessfully();
        getView().hideLoading();
    }

    private void onSaveError(Throwable throwable) throws Exception {
        getView().hideLoading();
        getView().showErrorOccurred();
    }

    private void renderSourcesResult(SourcesResult sourcesResult) throws Exception {
        if (isViewAvailable())
            getView().renderSources(sourcesResult);
    }

    /**
     * For the user's own sources, the given groups are drawn again with the current picks. With no
     * group key (the top level), the default source is fetched and the groups are loaded from the
     * network. With a key, the given groups are drawn, or the empty state is shown if there are
     * none.
     */
    void onViewCreated(List<SourceGroup> sourceGroups, String sourceGroupKey, boolean isMySources) {
        if (isMySources) {
            loadMySources(sourceGroups);
        } else {
            if (sourceGroupKey == null) {
                loadDefaultSource();
                loadSourceGroups();
            } else {
                if (!sourceGroups.isEmpty()) {
                    renderLocalSources(sourceGroups);
                } else {
                    getView().showNoSourcesAvailable();
                }
            }
        }
    }

    /**
     * Fire-and-forget: both the emitted value and any error are discarded, and no subscribeOn or
     * observeOn is applied here.
     */
    private void loadDefaultSource() {
        defaultSourceFetcher = sourcesManager
                .fetchDefaultSource()
                .subscribe(it -> {
                }, exception -> {
                    // failure is ignored
                });
    }

    /**
     * Used for the user's own sources level, where the groups come from the caller. Only the
     * selection map is loaded. No error consumer is passed, so an error goes to RxJava's global
     * error handler.
     */
    private void loadMySources(List<SourceGroup> sourceGroups) {
        mySourcesLoader = sourcesManager.getMySourcesMap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> renderMySources(sourceGroups, it));
    }

    /**
     * showLoading runs synchronously before subscribing. zip emits only once both sources have
     * emitted, and an error from either one goes to onSourceGroupsError.
     */
    private void loadSourceGroups() {
        getView().showLoading();
        sourceGroupsLoader = Observable.
                zip(sourcesManager.getMyCachedSources(),
                        sourcesManager.fetchSourceGroups(), this::combine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(filterInactiveViewPredicate())
                .subscribe(this::onSourceGroupsLoaded, this::onSourceGroupsError);
    }

    private void renderLocalSources(List<SourceGroup> groups) {
        // Observable.just completes after one item, so zip emits at most one SourcesResult per
        // call. Errors are only printed, and the view is left as it was.
        localSourcesLoader = Observable.zip(sourcesManager.getMySourcesMap(), Observable.just(groups), (map, sourceGroups) -> new SourcesResult(sourceGroups, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderSourcesResult, Throwable::printStackTrace);
    }

    void onSourceGroupClicked(SourceGroup sourceGroup) {
        getView().openSourceGroup(sourceGroup);
    }

    void onSourceAdded(Source source, SourceGroup group) {
        // Nothing is re-rendered here; the manager's stored selection is updated and then
        // regenerated.
        sourcesManager.addMySource(source, group);
        updateSources();
    }

    void onSourceRemoved(Source source, SourceGroup group) {
        sourcesManager.removeMySource(source, group);
        updateSources();
    }

    private void updateSources() {
        sourcesManager.regenerateSelectedSources();
    }

    void onTryAgainClicked() {
        loadSourceGroups();
    }

    void onSaveClicked() {
        // An empty id string blocks saving. Otherwise the config flag and source titles are
        // written synchronously before the chain starts. Each flatMap waits for the previous
        // step's emission: updated default source, then my sources, then topics, then sources
        // cache. An error at any step skips to onSaveError.
        if (sourcesManager.getMultiCountryIncludedSourceIds().length() == 0) {
            getView().showErrorYouShouldSelectSources();
        } else {
            getView().showLoading();
            configManager.saveSourcesLoadedConfig();
            sourcesManager.initNewsSourceTitles();
            sourcesSavingDisposable = sourcesManager.generateUpdatedDefaultSource()
                    .flatMap((Function<Boolean, ObservableSource<List<MySources>>>) this::fetchMySources)
                    .flatMap(topicManager::updateAllTopics)
                    .flatMap((Function<Boolean, ObservableSource<Boolean>>) this::regenerateSourcesCache)
                    .subscribe(this::onSourcesSaved, this::onSaveError);
        }
    }

    @Override
    public void unbind() {
        dispose(sourcesSavingDisposable);
        dispose(localSourcesLoader);
        dispose(sourceGroupsLoader);
        dispose(mySourcesLoader);
        dispose(defaultSourceFetcher);
    }
}
