/*
 * Loads and shows a news list for a source and category, or the saved or favorite items instead,
 * and handles favoriting, downloading, deleting and sharing of single items. A fresh load fetches
 * articles on an io thread and starts ad injection through AdInjectingMapper. It then tags
 * downloaded articles by zipping with the saved ids, and on the main thread clears the list and
 * records the items in loadedArticles; the items reach the view through onItemsWithAdsRetrieved
 * once ads are injected. Loading more computes an offset from the page counter and drops articles
 * already in loadedArticles or in the caller's list. It retries empty pages until the counter
 * reaches MAX_PAGE_RETRIEVAL. The page counter, loadedArticles and favoriteList are shared across
 * these flows, and unbind disposes the stored subscriptions.
 */
package com.ixritec.news.ui.home;

import com.ixritec.android.client.entities.response.NewsAppConfiguration;
import com.ixritec.android.client.entities.response.NewsListResponse;
import com.ixritec.entities.AdItem;
import com.ixritec.entities.Category;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.ixritec.news.deeplink.DynamicLinkCreator;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.ShareManager;
import com.ixritec.news.tracking.ArticleTrackingFactory;
import com.ixritec.news.tracking.SourceTrackingFactory;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.news.ui.base.BaseNewsPresenter;
import com.ixritec.news.ui.home.recycleritems.NewsListCardItem;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;

public class NewsListPresenter extends BaseNewsPresenter<NewsListView> {

    /**
     * Upper bound on the page counter during empty-page retries: once page reaches 20,
     * onMoreItemsRetrieved stops fetching and reports that no new articles were found.
     */
    private static final int MAX_PAGE_RETRIEVAL = 20;
    private NewsManager newsManager;
    private AdManager adManager;
    /**
     * Ad injection of the latest fresh load; injectAds disposes it before starting another, so
     * only the newest result reaches onItemsWithAdsRetrieved.
     */
    private Disposable adInjectionDisposable;
    /**
     * Set only by retrieveNewsItems; viewSelected starts a load only when it is null or disposed.
     */
    private Disposable newsItemsDisposable;
    private Disposable downloadedItemsDisposable;
    private Disposable favoriteItemsDisposable;
    /**
     * Guard for load-more: onLoadMoreRequested starts no new request while this subscription is
     * still live, and each retry replaces it.
     */
    private Disposable retrieveMoreItemsDisposable;
    private CrashReportingInterface crashReporting;
    private ConfigurationManager configurationManager;
    private ShareManager shareManager;
    private DynamicLinkCreator linksManager;
    private TrackingManager tracking;
    /**
     * Favorite article ids, filled asynchronously by updateFavoriteList; it stays null until that
     * emits, and every reader here checks for null.
     */
    private Map<String, Boolean> favoriteList;
    private FavoritesManager favoritesManager;
    private RemoteFeatureConfigProvider remoteFeatureConfigProvider;
    /**
     * Article id to title for articles from network loads; filterDuplicateArticles drops incoming
     * items that match either a stored id or a stored title.
     */
    private Map<String, String> loadedArticles;
    /**
     * Next page for load-more, starting at 1; retrieveMoreArticles and each empty-page retry
     * increment it, and nothing in this class resets it.
     */
    private int page = 1;

    /**
     * Instantiate presenter with view instance
     *
     * @param view view instance to be passed to the base presenter
     */
    public NewsListPresenter(NewsListView view,
                      NewsManager newsManager,
                      AdManager adManager,
                      TrackingManager tracking,
                      ConfigurationManager configurationManager,
                      DynamicLinkCreator linksManager,
                      ShareManager shareManager,
                      FavoritesManager favoritesManager,
                      RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
        super(view);
        this.view = new WeakReference<>(view);
        this.newsManager = newsManager;
        this.adManager = adManager;
        this.crashReporting = tracking.getCrashReportingInterface();
        this.configurationManager = configurationManager;
        this.linksManager = linksManager;
        this.shareManager = shareManager;
        this.tracking = tracking;
        this.favoritesManager = favoritesManager;
        this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
        // Load-more pages filter against it off the main thread, fresh loads add to it on it.
        this.loadedArticles = Collections.synchronizedMap(new LinkedHashMap<>());
        // Starts loading favorites at construction; until they arrive, appendNewsItems leaves the
        // liked flags untouched.
        updateFavoriteList();
    }

    private void onConfigurationError(Throwable throwable) {
        crashReporting.reportCaughtException(throwable);
    }


    /**
     * Runs on the main thread after retrieveDownloadedItems has already cleared the list, so the
     * saved items replace what was shown.
     */
    private void onDownloadedItemsRetrieved(List<NewsItem> items) throws Exception {
        if (isViewAvailable()) {
            appendNewsItems(items);
            getView().hideRefreshing();
        }
    }

    private void onDownloadedItemsError(Throwable throwable) throws Exception {
        if (isViewAvailable()) {
            getView().hideRefreshing();
        }
        crashReporting.log("Error retrieving favorites");
        crashReporting.reportCaughtException(throwable);
        throwable.printStackTrace();
    }

    private void onFavoriteItemsError(Throwable throwable) throws Exception {
        if (isViewAvailable()) {
            getView().hideRefreshing();
        }
        crashReporting.log("Error retrieving favorites");
        crashReporting.reportCaughtException(throwable);
        throwable.printStackTrace();
    }

    private void onFavoriteItemsRetrieved(List<NewsItem> items) throws Exception {
        if (isViewAvailable()) {
            appendNewsItems(items);
            getView().hideRefreshing();

        }
    }

    /**
     * Clears the list when the first article differs but appends nothing, since items reach the
     * view through onItemsWithAdsRetrieved. The ids are still recorded so later load-more pages
     * skip these articles.
     */
    private void onNewsArticlesRetrieved(NewsListResponse response) throws Exception {
        if (isViewAvailable()) {
            if (hasNewArticles(getView().getFirstNewsArticle(), response.getItems())) {
                getView().clearNewsList();
            } else {
                getView().showNoNewArticlesFound();
            }
            getView().hideRefreshing();
            addArticlesToCurrentlyLoaded(response.getItems());
        }
    }

    /**
     * Ends every indicator a fresh load or refresh may have shown (refresh, loading, footer)
     * before the generic error, and reports the failure whether or not the view is present.
     */
    private void onNewsArticlesError(Source source,
                                     Category category, Throwable throwable) throws Exception {
        crashReporting.log("Error retrieving news for Source: " + source.getId() + " Cat: " + category.getId());
        crashReporting.reportCaughtException(throwable);
        throwable.printStackTrace();
        if (isViewAvailable()) {
            getView().hideRefreshing();
            getView().hideLoading();
            getView().hideFooterLoader();
            getView().showUnknownError();
        }

    }

    private void setFavoriteList(Map<String, Boolean> list) throws Exception {
        favoriteList = list;
    }

    private void onFavoriteListError(Throwable throwable) throws Exception {
        crashReporting.reportCaughtException(throwable);
    }

    /**
     * Main-thread end of a load-more; items is the caller's list, passed through so that a retry
     * filters against it again.
     */
    private void onZippedMoreItemsRetrieved(Category category, Source source,
                                            int requestedPage,
                                            List<NewsItem> items, NewsListResponse response) throws Exception {
        if (isViewAvailable()) {
            onMoreItemsRetrieved(response, category, source, requestedPage, items);
        }
    }

    /**
     * Unlike the fresh-load error, this hides only the refresh indicator and the footer, and
     * prints no stack trace.
     */
    private void onMoreArticlesError(Source source, Category category, Throwable throwable) throws Exception {
        crashReporting.log("Error retrieving news for Source: " + source.getId() + " Cat: " + category.getId());
        crashReporting.reportCaughtException(throwable);
        if (isViewAvailable()) {
            getView().hideRefreshing();
            getView().hideFooterLoader();
            getView().showUnknownError();
        }
    }


    /**
     * Records each article id with its title; a repeated id overwrites the earlier title, since
     * the map keeps one value per key.
     */
    private void addArticlesToCurrentlyLoaded(List<NewsItem> items) {
        for (int i = 0; i < items.size(); i++) {
            loadedArticles.put(items.get(i).getArticleId(), items.get(i).getTitle());
        }
    }

    /**
     * Sets each item's liked flag from favoriteList before handing the list to the view. Items are
     * changed in place, and while no favorites are loaded the flags stay as they came.
     */
    private void appendNewsItems(List<NewsItem> result) {
        if (favoriteList != null) {
            for (int i = 0; i < result.size(); i++) {
                result.get(i).setLiked(favoriteList.containsKey(result.get(i).getArticleId()));
            }
        }
        getView().appendNewsItems(result);
    }


    /**
     * Called from AdInjectingMapper on the io thread. It only starts ad injection and returns the
     * same response; the ad-filled items arrive later on the main thread.
     */
    NewsListResponse applyAdInjection(NewsListResponse responseObject) {
        injectAds(responseObject.getItems());
        return responseObject;
    }

    /**
     * Fresh first page: the fetch runs on an io thread, and the map step starts ad injection for
     * it.
     */
    private Observable<NewsListResponse> fetchFreshArticlesObservable(
            Category category, Source source) {
        return newsManager.getArticles(source, category.getId())
                .subscribeOn(Schedulers.io())
                .map(new AdInjectingMapper(this));
    }

    /**
     * The offset is the one getCurrentNewsOffset computes in retrieveMoreArticles.
     */
    private Observable<NewsListResponse> fetchMoreNewsArticlesObservable(Category category, Source source, int offset) {
        // Each page passes through DuplicateFilterMapper, so articles already in loadedArticles
        // are removed before the saved-id zip.
        return newsManager.getArticles(source, category.getId(), offset)
                .subscribeOn(Schedulers.io())
                .map(new DuplicateFilterMapper(this));
    }

    /**
     * Keeps an item only if neither its id nor its title is already loaded, and records it at
     * once, so of two items with the same title in one page only the first survives. Example: with
     * article A titled X loaded, an incoming B also titled X is dropped.
     */
    private List<NewsItem> filterDuplicateArticles(NewsListResponse response) {
        List<NewsItem> items = new ArrayList<>();
        for (NewsItem item : response.getItems()) {
            if (!loadedArticles.containsKey(item.getArticleId()) &&
                    !loadedArticles.containsValue(item.getTitle())) {
                loadedArticles.put(item.getArticleId(), item.getTitle());
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Replaces the response's items in place only when the filter dropped something, and returns
     * the same response object.
     */
    NewsListResponse applyDuplicateFilter(NewsListResponse response) {
        List<NewsItem> items = filterDuplicateArticles(response);
        if (items.size() != response.getItems().size()) {
            response.getItems().clear();
            response.getItems().addAll(items);
        }
        return response;
    }

    /**
     * The offset is the larger of the page counter and the caller's page, times the page size.
     * Example: page 2, requestedPage 3 and 20 per page give 3 * 20 = 60.
     */
    private int getCurrentNewsOffset(int requestedPage) {
        return Math.max(page, requestedPage)
                * newsManager.getArticlesLimitPerPage();
    }

    /**
     * Ids of real articles in the caller's list; AdItem entries are left out, so matching an ad's
     * id does not filter an incoming article here.
     */
    private static Set<String> getUniqueIds(List<NewsItem> items) {
        Set<String> uniqueIds = new HashSet<>();
        for (NewsItem item : items) {
            if (!(item instanceof AdItem)) {
                uniqueIds.add(item.getArticleId());
            }
        }
        return uniqueIds;
    }

    private String getWebUrl() {
        return remoteFeatureConfigProvider.getRemoteFeatureConfig().webUrl;
    }

    /**
     * Because && binds tighter than ||, this is true when the view shows nothing, or when the
     * incoming list is non-empty and starts with a different article. Example: the view starts
     * with A; incoming [A, B] or [] gives false, and [C, A] gives true.
     */
    private boolean hasNewArticles(NewsItem firstNewsItem, List<NewsItem> itemsToLoad) {
        return firstNewsItem == null || !itemsToLoad.isEmpty()
                && !firstNewsItem.getArticleId().equals(itemsToLoad.get(0).getArticleId());
    }

    /**
     * Receives the ad-injected list on the main thread and replaces the view's list with it.
     */
    private void onItemsWithAdsRetrieved(List<NewsItem> items) throws Exception {
        if (isViewAvailable()) {
            // A refresh that brings the list already shown adds nothing.
            if (hasNewArticles(getView().getFirstNewsArticle(), items)) {
                getView().clearNewsList();
                appendNewsItems(items);
            }
            getView().hideRefreshing();
        }
    }

    /**
     * Disposes the previous ad subscription and stores the new one, whose result reaches
     * onItemsWithAdsRetrieved.
     */
    private void injectAds(List<NewsItem> items) {
        dispose(adInjectionDisposable);
        // The injection runs on a new thread, and its result or error comes back on the main
        // thread.
        adInjectionDisposable = adManager.injectAds(items)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemsWithAdsRetrieved, this::onAdInjectionError);

    }

    /**
     * Shows and reports the error only while the view is attached; with no view the failure is
     * dropped.
     */
    private void onAdInjectionError(Throwable throwable) throws Exception {
        if (isViewAvailable()) {
            getView().showError(throwable.getMessage());
            crashReporting.reportCaughtException(throwable);
        }
    }

    /**
     * The item is reset whether or not the view is present, and the emitted flag is not checked.
     */
    private void onArticleDeleted(NewsItem item, Boolean deleted) throws Exception {
        item.setDownloaded(false);
        item.setDownloadStatus(NewsItem.DownloadStatus.NONE);
        if (isViewAvailable()) {
            getView().updateNewsItem(item);
        }
    }

    private void onArticleDeleteError(Throwable throwable) throws Exception {
        if (isViewAvailable()) {
            getView().showUnknownError();
        }
    }

    /**
     * An empty page after filtering does not end paging: the counter is bumped and another fetch
     * starts. Once the counter reaches MAX_PAGE_RETRIEVAL, the view is told instead that no new
     * articles were found.
     */
    private void onMoreItemsRetrieved(NewsListResponse response,
                                      Category category,
                                      Source source,
                                      int requestedPage,
                                      List<NewsItem> items) {
        if (response.getItems().size() > 0) {
            appendNewsItems(response.getItems());
            getView().hideFooterLoader();
        } else {
            if (page < MAX_PAGE_RETRIEVAL) {
                page++;
                retrieveMoreArticles(category, source, requestedPage, items);
            } else {
                getView().showNoNewArticlesFound();
                getView().hideFooterLoader();
            }
        }

    }

    /**
     * Marks the item downloaded whether or not the view is still attached, then tells the view if
     * it is.
     */
    private void onArticleDownloaded(NewsItem item, Boolean downloaded) throws Exception {
        item.setDownloadStatus(NewsItem.DownloadStatus.DOWNLOADED);
        item.setDownloaded(true);
        if (isViewAvailable()) {
            getView().showArticleDownloaded(item);
        }
    }

    /**
     * Fetches cloud configuration only when the manager says a reload is due. The subscription is
     * not stored, it uses the fetch's own scheduling, and success only saves the retrieval date.
     */
    private void refreshConfiguration() {
        if (configurationManager.configReloadNeeded()) {
            configurationManager.getCloudConfigManager()
                    .fetchConfiguration()
                    .subscribe(
                            this::onConfigurationFetched,
                            this::onConfigurationError);
        }
    }

    /**
     * Clears the list first, so the saved items replace what was shown; the subscription is stored
     * for unbind.
     */
    private void retrieveDownloadedItems() {
        getView().clearNewsList();
        downloadedItemsDisposable = newsManager.getSavedNewsItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDownloadedItemsRetrieved, this::onDownloadedItemsError);
    }

    private void retrieveFavoriteItems() {
        getView().clearNewsList();
        favoriteItemsDisposable = newsManager.getFavoriteItems()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFavoriteItemsRetrieved, this::onFavoriteItemsError);
    }

    /**
     * The offset is taken from the page counter before the increment. For example, page 1 and
     * requestedPage 1 fetch offset 1 * page size and leave page at 2.
     */
    private void retrieveMoreArticles(
            Category category, Source source, int requestedPage, List<NewsItem> items) {
        int currentNewsOffset = getCurrentNewsOffset(requestedPage);
        page++;

        Observable<NewsListResponse> articles = fetchMoreNewsArticlesObservable(category, source, currentNewsOffset);


        zipAndDisplayArticles(category, source, requestedPage, articles, items);
    }

    /**
     * The result handler only clears the list and records ids; the items themselves come from the
     * ad-injection callback started inside this stream.
     */
    private void retrieveNewsItems(Category category, Source source) {

        Observable<NewsListResponse> articles =
                fetchFreshArticlesObservable(category, source);

        newsItemsDisposable = zipArticlesWithSaved(articles)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNewsArticlesRetrieved,
                        throwable -> onNewsArticlesError(source, category, throwable));
    }

    /**
     * Resets the item's download state whether or not the view is present.
     */
    private void onArticleDownloadError(NewsItem item, Throwable throwable) throws Exception {
        item.setDownloadStatus(NewsItem.DownloadStatus.NONE);
        item.setDownloaded(false);
        if (isViewAvailable()) {
            getView().showArticleDownloadFailed(item);
        }
    }

    /**
     * Hides the loading that onShareItemClicked showed, then offers the basic share packages for
     * the created link.
     */
    private void onShareLinkCreated(NewsItem item, String link) throws Exception {
        if (isViewAvailable()) {
            getView().hideLoading();
            crashReporting.breadCrumb("pressed-share", item.getArticleId());
            getView().showSharingProvider(item, link, shareManager.getBasicSharePackages());
        }
    }

    /**
     * The result is set on the new thread, since there is no observeOn, and the subscription is
     * not stored, so unbind does not dispose it.
     */
    private void updateFavoriteList() {
        newsManager.getFavoriteArticlesList()
                .subscribeOn(Schedulers.newThread())
                .subscribe(this::setFavoriteList,
                        this::onFavoriteListError);
    }

    private void onShareLinkError(Throwable throwable) throws Exception {
        crashReporting.reportCaughtException(throwable);
        if (isViewAvailable()) {
            getView().hideLoading();
        }
    }

    private void onConfigurationFetched(NewsAppConfiguration newsAppConfiguration) {
        configurationManager.saveLastConfigRetrievalDate();
    }

    /**
     * Runs the zipped page on io. When the caller passed a list, it rebuilds the response without
     * articles whose ids are already in that list, copying the request and cached flag. The
     * main-thread handler then appends the page or retries.
     */
    private void zipAndDisplayArticles(final Category category,
                                       final Source source,
                                       final int requestedPage,
                                       Observable<NewsListResponse> articles,
                                       final List<NewsItem> items) {
        retrieveMoreItemsDisposable = zipArticlesWithSaved(articles)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if (items == null || items.isEmpty()) {
                        //no need to filter anything
                        return Observable.just(response);
                    } else {
                        NewsListResponse newResponse = new NewsListResponse();
                        newResponse.setRequest(response.getRequest());
                        newResponse.setCached(response.getCached());
                        Set<String> uniqueIds = getUniqueIds(items);
                        for (NewsItem item : response.getItems()) {
                            if (!uniqueIds.contains(item.getArticleId())) {
                                newResponse.addItem(item);
                            }
                        }
                        return Observable.just(newResponse);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onZippedMoreItemsRetrieved(
                                category,
                                source,
                                requestedPage,
                                items,
                                response),
                        throwable -> onMoreArticlesError(source, category, throwable)
                );
    }

    private Observable<NewsListResponse> zipArticlesWithSaved(Observable<NewsListResponse> articles) {
        // zip pairs each articles emission with one emission of saved ids and combines them with
        // DownloadedStatusCombiner; both sources are subscribed on io threads.
        return Observable.zip(articles,
                newsManager.getSavedArticleIds()
                        .subscribeOn(Schedulers.io()),
                DownloadedStatusCombiner.INSTANCE);
    }

    /**
     * The local map is updated and the event tracked only once favorites are loaded; the manager
     * call and the remote sync run either way.
     */
    void addToFavorites(NewsItem item) {
        newsManager.addToFavorites(item);
        item.setLiked(true);
        if (favoriteList != null) {
            favoriteList.put(item.getArticleId(), true);
            tracking.track(ArticleTrackingFactory.createArticleFavoriteEvent(item));
        }
        favoritesManager.updateRemoteFavorites();
    }

    /**
     * The item's liked flag is read as the new state: true adds, false removes.
     */
    void itemFavoriteStateChanged(NewsItem item) {
        if (item.isLiked()) {
            addToFavorites(item);
        } else {
            removeFromFavorites(item);
        }
    }

    /**
     * There is no subscribeOn here, so the work runs on whatever scheduler deleteArticle uses; the
     * callbacks come back on the main thread.
     */
    void onConfirmDeleteArticle(NewsItem item) {
        newsManager
                .deleteArticle(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        deleted -> onArticleDeleted(item, deleted),
                        throwable -> onArticleDeleteError(throwable)
                );
    }

    void onDeleteClicked(NewsItem item) {
        getView().showDeleteArticleDialog(item);
    }

    /**
     * Like deletion, the result arrives on the main thread and updates the item's download state.
     */
    void onDownloadArticleClicked(NewsItem item) {
        newsManager.downloadArticles(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        downloaded -> onArticleDownloaded(item, downloaded),
                        throwable -> onArticleDownloadError(item, throwable)
                );
    }

    /**
     * Load-more runs only for the network list, only while no earlier load-more subscription is
     * live, and only when the view already shows an article.
     */
    void onLoadMoreRequested(Category category,
                             Source source,
                             boolean fromFavorites,
                             boolean fromDownloaded,
                             int requestedPage,
                             List<NewsItem> items) {
        if (!fromFavorites && !fromDownloaded && (retrieveMoreItemsDisposable == null
                || retrieveMoreItemsDisposable.isDisposed())
                && getView().getLastNewsArticle() != null) {
            getView().showFooterLoader();
            retrieveMoreArticles(category, source, requestedPage, items);
        }
    }

    /**
     * Logs the click for crash reporting before opening the item with the configured card style.
     */
    void onNewsItemClicked(NewsListCardItem.ViewHolder holder, NewsItem newsItem) {
        crashReporting.clicked("news:" + newsItem.getArticleId());
        getView().openNewsItem(holder, newsItem,
                configurationManager.shouldDisplayFullCards());
    }

    /**
     * Shows loading until the link is created or fails; both callbacks hide it.
     */
    void onShareItemClicked(NewsItem item) {
        getView().showLoading();
        linksManager.createNewsShareLink(item, getWebUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        link -> onShareLinkCreated(item, link),
                        this::onShareLinkError
                );
    }

    /**
     * For Facebook, the view shares directly and packageName is replaced by the label used in
     * tracking. Other targets get a share body built from the title, package and link.
     */
    void onShareTargetSelected(String packageName,
                               String activityName,
                               NewsItem item,
                               String link) {
        if (!isViewDestroyed()) {
            if (shareManager.isFacebook(packageName)) {
                getView().shareOnFacebook(link, item);
                packageName = "Facebook";
            } else {
                String shareBody = shareManager.prepareShareData(item.getTitle(), packageName, link);
                getView().openShareIntent(packageName, activityName, item.getTitle(), shareBody);
            }
            tracking.track(ArticleTrackingFactory.createArticleSharedEvent(item, packageName));
            tracking.track(SourceTrackingFactory.createSourceArticleShareEvent(new Source(item.getSource(), item.getSourceTitle())));

        }
    }

    /**
     * On resume the downloaded mode is checked before favorites, the reverse of refreshRequested.
     * Configuration is checked even when no retrieval is needed.
     */
    void onViewResumed(boolean fromFavorites,
                       boolean fromDownloaded,
                       Category category,
                       Source source,
                       boolean needsRetrieval) {
        if (needsRetrieval) {
            if (fromDownloaded) {
                retrieveDownloadedItems();
            } else if (fromFavorites) {
                retrieveFavoriteItems();
            } else {
                tracking.track(SourceTrackingFactory.createSourceCategoryEvent(source, category));
                retrieveNewsItems(category, source);
            }
        }
        refreshConfiguration();
    }

    /**
     * Shows the refresh indicator, which each retrieval callback hides when the view is available.
     */
    void refreshRequested(Category category, Source source, boolean fromFavorites, boolean fromDownloaded) {
        getView().showRefreshing();
        if (fromFavorites) {
            retrieveFavoriteItems();
        } else if (fromDownloaded) {
            retrieveDownloadedItems();
        } else {
            retrieveNewsItems(category, source);
        }
    }

    /**
     * Tracks the un-favorite only when the id was in the loaded favorites; the manager call and
     * the remote sync always run.
     */
    void removeFromFavorites(NewsItem item) {
        newsManager.removeFromFavorites(item);
        item.setLiked(false);
        if (favoriteList != null && favoriteList.containsKey(item.getArticleId())) {
            favoriteList.remove(item.getArticleId());
            tracking.track(ArticleTrackingFactory.createArticleUnFavoriteEvent(item));
        }
        favoritesManager.updateRemoteFavorites();
    }

    /**
     * Disposes all five stored subscriptions; requests whose disposables are not kept in fields
     * are not disposed here.
     */
    @Override
    public void unbind() {
        dispose(adInjectionDisposable);
        dispose(newsItemsDisposable);
        dispose(downloadedItemsDisposable);
        dispose(favoriteItemsDisposable);
        dispose(retrieveMoreItemsDisposable);
    }

    /**
     * Null-safe, and does nothing for a subscription that is already unsubscribed.
     */
    @Override
    protected void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Only tab index 0 triggers a load. The guard checks newsItemsDisposable, which only
     * retrieveNewsItems sets, so in favorites or downloaded mode it stays null and each selection
     * reloads.
     */
    void viewSelected(int index, Source source, Category category, boolean fromFavorites, boolean fromDownloaded) {
        if (index == 0 && (newsItemsDisposable == null || newsItemsDisposable.isDisposed())) {
            if (fromFavorites) {
                retrieveFavoriteItems();
            } else if (fromDownloaded) {
                retrieveDownloadedItems();
            } else {
                retrieveNewsItems(category, source);
            }
        }
    }
}
