/*
 * Fronts the news API, the local article database, the cloud metadata store and the search client
 * for the article screens. Listing requests branch on the inherited isMultiCountry: one branch
 * takes the rapid feed, either for one source or for every included source, and the other takes a
 * feed filtered by per-page include and exclude lists. Responses then pass through mapper objects
 * built with this manager, or through inline loops that set each item's source title from
 * SourcesManager. Downloading fetches an article and saves it in one chain, and the public methods
 * ending in Safely rethrow checked exceptions unchanged through sneakyThrow. Search uses RxJava 1,
 * while the other chains use RxJava 2.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.api.News;
import com.ixritec.android.client.api.Search;
import com.ixritec.android.client.entities.request.SearchQuery;
import com.ixritec.android.client.entities.response.NewsListResponse;
import com.ixritec.entities.Article;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.models.parse.ArticleMeta;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewsManager extends ApiBaseManager {

    /**
     * Page size used by both public getArticles overloads; getArticlesLimitPerPage always returns
     * this value.
     */
    private static final int DEFAULT_NUMBER_OF_ARTICLES_PER_PAGE = 20;

    private final News api;
    private final SourcesManager sourcesManager;
    private final CloudDataManager cloudDataManager;
    private final DbNewsManagerInterface dbNewsManager;
    private final Search searchApiClient;

    public int getArticlesLimitPerPage() {
        return DEFAULT_NUMBER_OF_ARTICLES_PER_PAGE;
    }

    public NewsManager(News api, SourcesManager sourcesManager, CloudDataManager cloudDataManager, DbNewsManagerInterface dbNewsManager, Search searchApiClient) {
        this.api = api;
        this.sourcesManager = sourcesManager;
        this.cloudDataManager = cloudDataManager;
        this.dbNewsManager = dbNewsManager;
        this.searchApiClient = searchApiClient;
    }

    
    public Observable<Set<String>> getSavedArticleIds() {
        return dbNewsManager.getSavedArticleIds(new ArrayList<>());
    }

    
    public Observable<Boolean> downloadArticles(final NewsItem item) {
        // Remote articles are fetched by the URL that createRemoteUrl builds from the item's link;
        // all other articles are fetched by id.
        Observable<Article> downloadObservable = item.isRemoteArticle() ? api.getRemoteArticle2(createRemoteUrl(item.getRemoteArticle())) : api.getArticle2(item.getArticleId());

        // The download subscribes on io, and the Boolean from the database save becomes the
        // chain's result, delivered on the main thread.
        return downloadObservable.subscribeOn(Schedulers.io()).flatMap(new io.reactivex.functions.Function<Article, ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> apply(Article article) throws Exception {
                return saveArticleToDb(item, article);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    
    public Observable<Boolean> deleteArticle(final NewsItem article) {
        // Only the subscription is moved to io; the Boolean comes from the database manager
        // unchanged.
        return dbNewsManager.deleteNewsArticle(article.getArticleId()).subscribeOn(Schedulers.io());
    }

    
    public Observable<Article> fetchSavedArticle(String articleId) {
        return dbNewsManager.findSavedArticle(articleId);
    }

    
    public Observable<List<NewsItem>> getSavedNewsItems() {
        return dbNewsManager.getSavedNewsItems();
    }

    
    public Observable<ArticleMeta> getArticleMeta(String catchId) {
        return cloudDataManager.getArticleMeta(catchId);
    }

    public Observable<NewsListResponse> getArticles(Source source, int page) {
       // First-page style call: the seed value is 0 and the limit is the default page size.
       return getArticles(source, page, 0, getArticlesLimitPerPage());
    }
    
    public Observable<NewsListResponse> getArticles(Source source, int page, int closestArticleForSeedCalculation) {
        return getArticles(source, page, closestArticleForSeedCalculation, getArticlesLimitPerPage());
    }

    private Observable<NewsListResponse> getArticles(Source source, int page, int closestArticleForSeedCalculation, int limit) {
        // Multi-country mode always takes the rapid path, whatever the source; otherwise the feed
        // is filtered by the sources settings.
        if (isMultiCountry()) {
            return fetchRapidNews(source, page, closestArticleForSeedCalculation, limit);
        }
        return fetchFilteredArticles(source, page, closestArticleForSeedCalculation, limit);
    }

    private Observable<NewsListResponse> fetchRapidNews(int page, int closestArticleForSeedCalculation, int limit) {
        String includedSourceIds = sourcesManager.getMultiCountryIncludedSourceIds();
        return api.getRapidArticles2(page, closestArticleForSeedCalculation, limit, includedSourceIds).map(new NewsListPersistMapper(this));
    }

    private Observable<NewsListResponse> fetchRapidNews(Source source, int page, int closestArticleForSeedCalculation, int limit) {
        // validate that default is selected
        if (isMultiCountry() && source.isDefault()) {
            return fetchRapidNews(page, closestArticleForSeedCalculation, limit);
        }
        return api.getRapidArticles2(source.getId(), page, closestArticleForSeedCalculation, limit).map(new io.reactivex.functions.Function<NewsListResponse, NewsListResponse>() {
            @Override
            public NewsListResponse apply(NewsListResponse newsListResponse) throws Exception {
                // The items are changed in place and the same response object is returned, so any
                // other holder of it sees the new titles.
                for (int i = 0; i < newsListResponse.getItems().size(); i++) {
                    String title = sourcesManager.getSourceTitle(newsListResponse.getItems().get(i).getOriginalSource());
                    newsListResponse.getItems().get(i).setSourceTitle(title);
                }
                return newsListResponse;
            }
        });
    }

    private Observable<NewsListResponse> fetchFilteredArticles(Source source, int page, int closestArticleForSeedCalculation, int limit) {
        // The map is looked up per page; if a key is absent, null is passed to the API for that
        // parameter.
        Map<String, String> map = sourcesManager.getFilteredSources(page);
        String excluded = map.get("excluded");
        String included = map.get("included");
        return api.getArticles2(source.getId(), page, closestArticleForSeedCalculation, limit, excluded, included).map(new NewsListFilterMapper(this));
    }

    
    /**
     * Any exception, checked or not, leaves this method as the original object, not wrapped, so
     * callers can use it as a plain function.
     */
    public Article applySourceTitleSafely(Article article) {
        try {
            return applySourceTitle(article);

        } catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }

    private Article applySourceTitle(Article article) throws Exception {
        // Single articles use getSource for the title lookup, while list items use
        // getOriginalSource.
        article.setSourceTitle(sourcesManager.getSourceTitle(article.getSource()));
        return article;
    }

    
    public NewsListResponse applySourceTitlesToResponseSafely(NewsListResponse newsListResponse) {
        try {
            return applySourceTitlesToResponse(newsListResponse);

        } catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }

    private NewsListResponse applySourceTitlesToResponse(NewsListResponse newsListResponse) throws Exception {
        // Same in-place title pass as in fetchRapidNews, kept here for callers that need the
        // checked-exception form.
        for (int i = 0; i < newsListResponse.getItems().size(); i++) {
            String title = sourcesManager.getSourceTitle(newsListResponse.getItems().get(i).getOriginalSource());
            newsListResponse.getItems().get(i).setSourceTitle(title);
        }
        return newsListResponse;
    }

    
    public NewsListResponse setItemSourceTitlesSafely(NewsListResponse newsListResponse) {
        try {
            return setItemSourceTitles(newsListResponse);

        } catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }

    private NewsListResponse setItemSourceTitles(NewsListResponse newsListResponse) throws Exception {
        for (int i = 0; i < newsListResponse.getItems().size(); i++) {
            // Same title pass written as one statement per item.
            newsListResponse.getItems().get(i).setSourceTitle(sourcesManager.getSourceTitle(newsListResponse.getItems().get(i).getOriginalSource()));
        }
        return newsListResponse;
    }

    
    public Observable<Article> getArticle(final String articleId) {
        // The article from the API goes through ArticlePersistMapper, built with this manager, via
        // appendSourceTitleToArticle.
        return api.getArticle2(articleId).map(appendSourceTitleToArticle());
    }

    public void saveArticle(NewsItem newsItem, Article article) {
        // Fire-and-forget: both callbacks are empty, so a failed save is silently dropped, and no
        // scheduler is set here.
        dbNewsManager.saveDownloadedArticle(newsItem, article).subscribe(articleId -> {
        }, throwable -> {
        });
    }

    
    public Observable<Article> getRemoteArticle(NewsItem newsItem) {
        return api.getRemoteArticle2(createRemoteUrl(newsItem.getRemoteArticle())).map(appendSourceTitleToArticle());
    }

    
    public Observable<NewsListResponse> getArticlesById(String ids) {
        return api.getArticlesById2(ids).map(new NewsListCacheMapper(this));
    }

    
    public Observable<List<NewsItem>> getFavoriteItems() {
        return dbNewsManager.getFavoriteArticles();
    }

    public void removeFromFavorites(NewsItem newsItem) {
        dbNewsManager.removeArticleFromFavorites(newsItem);
    }

    public void addToFavorites(NewsItem newsItem) {
        dbNewsManager.addArticleToFavorites(newsItem);
    }

    
    public Observable<Map<String, Boolean>> getFavoriteArticlesList() {
        return dbNewsManager.getFavoriteArticlesList();
    }

    /**
     * Mutates each item in place, so the list and its items must be non-null; an empty list does
     * nothing.
     */
    public void adjustSourceTitles(final List<NewsItem> newsItems) {
        for (int i = 0; i < newsItems.size(); i++) {
            String title = sourcesManager.getSourceTitle(newsItems.get(i).getOriginalSource());
            newsItems.get(i).setSourceTitle(title);
        }
    }

    public NewsListResponse adjustResponseSourceTitlesSafely(NewsListResponse newsListResponse) {
        try {
            return adjustResponseSourceTitles(newsListResponse);

        } catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }

    
    /**
     * Public form without checked exceptions, so it needs no sneakyThrow wrapper.
     */
    public NewsListResponse adjustResponseItemTitles(NewsListResponse newsListResponse) {
        return adjustResponseTitles(newsListResponse);
    }

    private NewsListResponse adjustResponseTitles(NewsListResponse response) {
        adjustSourceTitles(response.getItems());
        return response;
    }


    private NewsListResponse adjustResponseSourceTitles(NewsListResponse response) throws Exception {
        adjustSourceTitles(response.getItems());
        return response;
    }

    private String createRemoteUrl(String link) {
        String remoteUrl = link;
        // A link "/a" becomes "/a?_remote=1&embed_media=1", and "/a?x=1" becomes
        // "/a?x=1&_remote=1&embed_media=1"; a null link throws NullPointerException.
        remoteUrl += (link.contains("?") ? "&" : "?");
        remoteUrl += "_remote=1&embed_media=1";
        return remoteUrl;
    }

    /**
     * Raw ObservableSource, so flatMap in downloadArticles accepts it without a type check on the
     * emitted value.
     */
    private ObservableSource saveArticleToDb(NewsItem newsItem, Article article) {
        return dbNewsManager.saveDownloadedArticle(newsItem, article);
    }

    private io.reactivex.functions.Function<Article, Article> appendSourceTitleToArticle() {
        return new ArticlePersistMapper(this);
    }

    public rx.Observable<NewsListResponse> search(final SearchQuery searchQuery) {
        // RxJava 1 chain: the query is sent as a map, the response goes through
        // NewsListCacheAction on io, and results are delivered on the main thread.
        return searchApiClient.search(searchQuery.toMap()).map(new NewsListCacheAction(this)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(ex),
        // which never completes normally.
        throw (T) thrown;
    }
}
