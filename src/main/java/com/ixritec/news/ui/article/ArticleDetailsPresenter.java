/*
 * Drives the article details screen. It loads an article from local storage, the news backend or a
 * remote source, tells the view which loading, error and retry states to show, and tracks user
 * actions as events. Sharing first builds a dynamic link and falls back to the article's own link
 * if that fails. Favorites update local state, the remote list and, when configured, a Parse likes
 * counter. Async results are handled on the main thread and are guarded against a missing view;
 * onViewCreated starts the flow and unbind disposes the article and meta subscriptions.
 */
package com.ixritec.news.ui.article;

import com.ixritec.entities.Article;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.deeplink.DynamicLinkCreator;
import com.ixritec.news.managers.CloudConfigurationManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.ShareManager;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.models.DetailsWrapper;
import com.ixritec.news.models.parse.ArticleMeta;
import com.ixritec.news.tracking.ArticleTrackingFactory;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseNewsPresenter;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.tracking.events.BehaviorEvents;
import com.ixritec.tracking.events.ScreenEvents;
import com.parse.ParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class ArticleDetailsPresenter extends BaseNewsPresenter<ArticleDetailsView> {

    /**
     * Screen name sent with the open-screen event on a fresh start.
     */
    private static final String SCREEN_NAME = "article_details";

    /**
     * Handles for the two subscriptions started in loadArticle. A later load overwrites them, and
     * unbind disposes both.
     */
    private Disposable articleLoaderDisposable;
    private Disposable articleMetaDisposable;

    private NewsManager newsManager;
    private TrackingManager tracking;
    private ShareManager shareManager;
    private DynamicLinkCreator linksCreator;
    private TextManager textManager;
    private final FavoritesManager favoritesManager;

    private final CloudConfigurationManager cloudConfig;
    private RemoteFeatureConfigProvider remoteFeatureConfigProvider;

    /**
     * Network load that does not save the result; only the storage fallback path asks for saving.
     */
    void loadArticle(NewsItem newsItem) {
        loadArticle(newsItem, false);
    }

    void notifyArticleImageClicked(NewsItem newsItem) {
        tracking.track(ArticleTrackingFactory.createArticleGalleryOpenedEvent(newsItem));
    }

    /**
     * The stored size is changed before the view is told to update. Both directions track the same
     * event.
     */
    void onDecreaseTextSizeRequested() {
        this.textManager.decreaseFontSize();
        getView().updateFontSizes();
        tracking.track(new BehaviorEvents.FontSizeChangedEvent());
    }

    void onIncreaseTextSizeRequested() {
        this.textManager.increaseFontSize();
        getView().updateFontSizes();
        tracking.track(new BehaviorEvents.FontSizeChangedEvent());
    }

    void onMainArticleImageClicked(NewsItem newsItem) {
        tracking.track(ArticleTrackingFactory.createArticleMainImageOpenedEvent(newsItem));
    }

    /**
     * Tracks the pair of detailsWrapper's news item and newsItem, in that order, then opens
     * detailsWrapper's news item.
     */
    void onRelatedArticleClicked(DetailsWrapper detailsWrapper, NewsItem newsItem) {
        tracking.track(ArticleTrackingFactory.createArticleVisitRelatedEvent(
                detailsWrapper.getNewsItem(), newsItem));
        getView().openNewArticle(detailsWrapper.getNewsItem());
    }

    /**
     * With no link yet, a dynamic link is built off the main thread while loading shows. Success
     * stores it in the view; failure falls back to the article's own link; both then open the
     * share selector. With a link already present, the selector opens at once.
     */
    void onShareItemClicked(NewsItem newsItem, String link, Article article) {
        if (link == null) {
            getView().showLoading();

            linksCreator.createNewsShareLink(newsItem, getWebUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((s) -> onShareLinkCreated(s), (e) -> onShareLinkFailed(article, e));
        } else {
            if (!isViewDestroyed()) {
                getView().showShareSelector(shareManager.getBasicSharePackages());
            }
        }
    }

    void onShareRelatedItem(NewsItem newsItem) {
        // Remote articles use their own web URL as the link base, and others use the web URL from
        // the remote feature config. The result opens the related-item selector, or shows an error
        // on failure.
        linksCreator.createNewsShareLink(newsItem, newsItem.isRemoteArticle() ?
                newsItem.getWebUrl() : getWebUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onRelatedShareLinkCreated(newsItem, s), this::onRelatedShareLinkFailed);
    }

    /**
     * An article passed in is drawn with refreshedData false and nothing is loaded. Otherwise a
     * downloaded item is read from storage and any other item is fetched.
     */
    void onViewCreated(NewsItem newsItem, Article article, boolean freshStart) {
        getView().renderArticleBasicDetails();

        if (article == null) {
            if (newsItem.getDownloadStatus() == NewsItem.DownloadStatus.DOWNLOADED) {
                loadArticleFromStorage(newsItem);
            } else {
                loadArticle(newsItem);
            }
        } else {
            getView().renderArticle(article, false);
            getView().showArticleDetails();
            getView().hideRetryButton();
        }

        // Open and screen events are tracked here only on a fresh start.
        if (freshStart) {
            trackArticleOpened(newsItem);
            trackArticleDetailsScreen();
        }
    }

    void openArticleSourceContent(Article article, NewsItem item) {
        if (!isViewDestroyed()) {

            getView().openArticleInWebView(article);
            tracking.track(ArticleTrackingFactory.createArticleSourceViewedEvent(item));
        }
    }

    void openVideoExternally(String link, Article article) {
        if (!isViewDestroyed()) {
            // A value beginning with "http" is used as the URL. Any other value is taken as a
            // YouTube video id, so "abc123" becomes the watch URL ending in v=abc123.
            String url = link.startsWith("http") ? link : prepareYouTubeVideoUrl(link);

            getView().openUrlInWebView(url, article);
            tracking.track(ArticleTrackingFactory.createArticleVideoPlayedEvent(article));
        }
    }

    void addArticleToFavorites(NewsItem item, ArticleMeta meta) {
        tracking.track(ArticleTrackingFactory.createArticleFavoriteEvent(item));
        newsManager.addToFavorites(item);
        // The likes counter moves only when meta has loaded and the cloud setting is on. The
        // remote favorites update runs either way.
        if (meta != null && cloudConfig.getConfiguration().getSettings().isCastArticleLikes()) {
            meta.getParseObject().increment("likes", 1);
            meta.getParseObject().saveInBackground(e -> onArticleLikeSaved(meta, e));
        }
        favoritesManager.updateRemoteFavorites();
    }

    void removeArticleFromFavorites(NewsItem item, ArticleMeta meta) {
        tracking.track(ArticleTrackingFactory.createArticleUnFavoriteEvent(item));
        newsManager.removeFromFavorites(item);
        if (meta != null && cloudConfig.getConfiguration().getSettings().isCastArticleLikes()) {
            // Mirrors the add path with a decrement of one.
            meta.getParseObject().increment("likes", -1);
            meta.getParseObject().saveInBackground(e -> onArticleUnlikeSaved(meta, e));
        }
        favoritesManager.updateRemoteFavorites();
    }

    /**
     * Facebook gets the link alone and is tracked as "Facebook". Other targets get share data from
     * shareManager and are tracked under their package name.
     */
    void shareTargetSelected(String packageName, String activityName, Article article, String link) {
        if (!isViewDestroyed()) {
            String shareData;

            if (shareManager.isFacebook(packageName)) {
                getView().shareOnFacebook(link);
                packageName = "Facebook";
            } else {
                shareData = shareManager.prepareShareData(article, packageName, link);
                getView().openShareIntent(packageName, activityName, article.getTitle(), shareData);
            }

            tracking.track(ArticleTrackingFactory.createArticleSharedEvent(article,
                    packageName));
        }
    }

    public ArticleDetailsPresenter(NewsManager newsManager, DynamicLinkCreator linksCreator, ArticleDetailsView view,
                            TrackingManager tracking, ShareManager shareManager, TextManager textManager,
                            FavoritesManager favoritesManager, CloudConfigurationManager cloudConfig,
                            RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
        super(view);

        this.newsManager = newsManager;
        // The view is also held through a WeakReference in the inherited view field.
        this.view = new WeakReference<>(view);
        this.tracking = tracking;
        this.shareManager = shareManager;
        this.linksCreator = linksCreator;
        this.textManager = textManager;
        this.favoritesManager = favoritesManager;
        this.cloudConfig = cloudConfig;
        this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
    }

    @Override
    public void unbind() {
        // Disposes the article and meta subscriptions so their callbacks stop once the presenter
        // unbinds.
        dispose(articleLoaderDisposable);
        dispose(articleMetaDisposable);
    }

    private void loadArticle(NewsItem newsItem, boolean storeLocally) {
        // With no view nothing starts, including the meta request.
        if (getView() == null) {
            return;
        }

        getView().showLoading();
        // An item carrying a remote article is loaded through getRemoteArticle; otherwise the
        // article is fetched by id. The work runs on the io scheduler, and results pass the
        // inherited view filter before reaching the main thread.
        articleLoaderDisposable = (newsItem.getRemoteArticle() != null ?
                newsManager.getRemoteArticle(newsItem) :
                newsManager.getArticle(newsItem.getArticleId()))
                .subscribeOn(Schedulers.io())
                .filter(filterInactiveViewPredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(article -> onArticleLoaded(storeLocally, newsItem, article),
                        t -> onArticleLoadFailed(t));

        // Article meta is requested only when the cloud configuration enables view casting.
        if (cloudConfig.getConfiguration().getSettings().isCastArticleViews()) {
            articleMetaDisposable = newsManager.getArticleMeta(newsItem.getArticleId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(meta -> onArticleMetaLoaded(meta), t -> onArticleMetaLoadFailed(t));
        }
    }

    /**
     * storeLocally true saves the article before it is drawn.
     */
    private void onArticleLoaded(boolean storeLocally, NewsItem newsItem, Article article) throws Exception {
        // When the view is not available, the article is neither saved nor drawn.
        if (isViewAvailable()) {
            if (storeLocally) {
                newsManager.saveArticle(newsItem, article);
            }
            handleLoadedArticle(article);
        }
    }

    /**
     * On success the Parse object is fetched again so it holds the server's current values. A
     * failure is only tracked.
     */
    private void onArticleLikeSaved(ArticleMeta articleMeta, ParseException e) {
        if (e != null) {
            tracking.track(e);
        } else {
            articleMeta.getParseObject().fetchInBackground();
        }
    }

    private void onArticleUnlikeSaved(ArticleMeta articleMeta, ParseException e) {
        if (e != null) {
            tracking.track(e);
        } else {
            articleMeta.getParseObject().fetchInBackground();
        }
    }

    /**
     * The error is tracked even when the view is gone; the UI changes only if the view is
     * available.
     */
    private void onArticleLoadFailed(Throwable error) throws Exception {
        tracking.track(error);
        if (isViewAvailable()) {
            handleArticleLoadingFailed();
        }
    }

    private void onArticleMetaLoaded(ArticleMeta articleMeta) throws Exception {
        if (isViewAvailable()) {
            getView().setArticleMetaInfo(articleMeta);
        }
    }

    private String getWebUrl() {
        return remoteFeatureConfigProvider.getRemoteFeatureConfig().webUrl;
    }

    /**
     * Leaves the screen in its retry state: error shown, details hidden, retry button visible and
     * loading hidden. The retry button is wired to the fragment's onRetryClicked.
     */
    private void handleArticleLoadingFailed() {
        getView().showUnknownError();
        getView().hideArticleDetails();
        getView().showRetryButton();
        getView().hideLoading();
    }

    /**
     * A meta failure shows an error but leaves the article and the retry state alone.
     */
    private void onArticleMetaLoadFailed(Throwable error) throws Exception {
        tracking.track(error);
        if (!isViewDestroyed()) {
            getView().showUnknownError();
        }
    }

    private void onStoredArticleLoaded(Article article) throws Exception {
        if (isViewAvailable()) {
            handleLoadedArticle(article);
        }
    }

    private String prepareYouTubeVideoUrl(String videoId) {
        return "https://www.youtube.com/watch?v=" + videoId;
    }

    /**
     * A storage failure shows no error. It falls back to a network load that saves the article.
     */
    private void loadArticleFromStorage(NewsItem newsItem) {

        newsManager.fetchSavedArticle(newsItem.getArticleId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(article -> onStoredArticleLoaded(article),
                        t -> onStoredArticleLoadFailed(newsItem, t));
    }

    private void onStoredArticleLoadFailed(NewsItem newsItem, Throwable t) throws Exception {
        loadArticle(newsItem, true);
    }

    private void handleLoadedArticle(Article article) {
        getView().hideLoading();
        getView().showArticleDetails();
        getView().hideRetryButton();

        renderArticle(article);
    }

    /**
     * Associated articles are passed to adjustSourceTitles before drawing, and refreshedData true
     * marks freshly loaded data.
     */
    private void renderArticle(Article article) {
        if ((article.getAssociates() != null) && (!article.getAssociates().isEmpty())) {
            newsManager.adjustSourceTitles(article.getAssociates());
        }

        getView().renderArticle(article, true);
    }

    private void onShareLinkCreated(String link) throws Exception {
        if (isViewAvailable()) {
            getView().hideLoading();
            getView().updateShareLink(link);
            getView().showShareSelector(shareManager.getBasicSharePackages());
        }
    }

    private void onRelatedShareLinkCreated(NewsItem item, String link) throws Exception {
        if (isViewAvailable()) {
            getView().hideLoading();
            getView().showShareSelectorForRelatedItem(shareManager.getBasicSharePackages(), item, link);
        }
    }

    /**
     * Used only after link creation fails. The article's own link becomes the share link, and the
     * fallback is tracked as "original_article_shared".
     */
    private void shareFullArticle(Article article) {
        getView().updateShareLink(article.getLink());
        tracking.track(ArticleTrackingFactory.createArticleSharedEvent(article,
                "original_article_shared"));
    }


    private void onShareLinkFailed(Article article, Throwable error) throws Exception {
        tracking.track(error);
        if (isViewAvailable()) {
            getView().hideLoading();
            shareFullArticle(article);
            getView().showShareSelector(shareManager.getBasicSharePackages());
        }
    }

    /**
     * Unlike the main share path, a failed related share has no fallback link and ends with an
     * error.
     */
    private void onRelatedShareLinkFailed(Throwable error) throws Exception {
        tracking.track(error);
        if (isViewAvailable()) {
            getView().hideLoading();
            getView().showUnknownError();
        }
    }

    private void trackArticleOpened(NewsItem newsItem) {
        tracking.track(ArticleTrackingFactory.createArticleVisitEvent(newsItem));
    }

    private void trackArticleDetailsScreen() {
        tracking.track(new ScreenEvents.OpenScreenEvent(SCREEN_NAME));
    }
}
