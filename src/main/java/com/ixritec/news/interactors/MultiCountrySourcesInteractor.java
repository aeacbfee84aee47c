/*
 * Implements SourcesInteractor over SourcesManager. It puts the default source ahead of the user's
 * stored sources, maps a selected source back to its stored news source, and reports source-group
 * changes by comparing checksums. It builds a Section by zipping local sources with the default
 * source through SectionSitesCombiner. Default sources are read eagerly when a method is called,
 * while the other data arrives through the manager's own Observables.
 */
package com.ixritec.news.interactors;

import com.ixritec.android.client.entities.response.SourceGroupsResponse;
import com.ixritec.entities.Section;
import com.ixritec.entities.Source;
import com.ixritec.news.db.schema.MySources;
import com.ixritec.news.db.schema.NewsSources;
import com.ixritec.news.managers.SourcesManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class MultiCountrySourcesInteractor implements SourcesInteractor {

    private final SourcesManager sourcesManager;

    public MultiCountrySourcesInteractor(SourcesManager sourcesManager) {
        this.sourcesManager = sourcesManager;
    }

    @Override
    public Observable<Source> getLocalDefaultSource() {
        // just evaluates the settings-filtered default immediately on the calling thread;
        // subscribeOn(io) moves only the emission, and a null value makes just throw.
        return Observable.just(sourcesManager.getSettingsFilteredDefaultSource())
            .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Source>> getStoredSources() {
        // zip emits once because the just side has a single item, putting the default first and
        // then the cached list; e.g. default D with cached [A, B] gives [D, A, B].
        return Observable.zip(
            Observable.just(sourcesManager.getLocallyFilteredDefaultSource()),
            sourcesManager.getMyCachedSources(),
            (defaultSource, mySources) -> {
                List<Source> sources = new ArrayList<>();
                sources.add(defaultSource);
                sources.addAll(mySources);

                return sources;
            }
        );
    }

    @Override
    public Observable<Boolean> reloadRemoteSources() {
        return sourcesManager
            .fetchSourceGroups(false)
            .map(sourceGroupsResponse -> updateSourceGroupsChecksum(sourceGroupsResponse));
    }

    @Override
    public Observable<Source> matchSelectedSourceWithStored(Source selectedSource) {
        // selectedSource must be non-null, since the filter reads its id for every stored item;
        // when no stored id matches, the stream completes without a value.
        return sourcesManager.getMySources()
            .flatMapIterable(MultiCountrySourcesFlattener.INSTANCE)
            .filter(mySource -> mySource.getSourceId().equals(selectedSource.getId()))
            .flatMap(mySource -> findNewsSourceOf(mySource))
            .map(sourcesManager::createSourceFromNewsSources);
    }

    @Override
    public Observable<Source> fetchDefaultSource() {
        return sourcesManager.fetchDefaultSource();
    }

    @Override
    public Observable<Section> getSectionsAndSites(Section section) {
        // Each local-sources emission is paired with the single default source, so at most one
        // Section is emitted.
        return Observable.zip(
            getLocalSources(),
            getLocalDefaultSourceNoSettings(),
            new SectionSitesCombiner(section)
        );
    }

    private Observable<Source> getLocalDefaultSourceNoSettings() {
        return Observable.just(sourcesManager.getLocallyFilteredDefaultSource())
            .subscribeOn(Schedulers.io());
    }

    private Observable<List<Source>> getLocalSources() {
        return sourcesManager.getMySourcesWithTheirCategories();
    }

    /**
     * The checksum is saved only when it changed, so a later reload with the same response reports
     * false.
     */
    private Boolean updateSourceGroupsChecksum(SourceGroupsResponse sourceGroupsResponse) throws Exception {
        boolean checksumChanged = sourcesManager.isSourceGroupsChecksumChanged(sourceGroupsResponse.getChecksum());
        if (checksumChanged) sourcesManager.saveSourceGroupsChecksum(sourceGroupsResponse.getChecksum());
        return checksumChanged;
    }

    private ObservableSource<NewsSources> findNewsSourceOf(MySources mySource) throws Exception {
        return sourcesManager.findNewsSourceById(mySource.getSourceId());
    }
}
