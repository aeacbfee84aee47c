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

import g.a.h0.a;
import g.a.n_2;
import g.a.s;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m.d_2;

public class NewsManager extends ApiBaseManager {

    /**
     * Page size used by both public getArticles overloads.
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

    
    public n_2<Set<String>> getSavedArticleIds() {
        return dbNewsManager.getSavedArticleIds(new ArrayList<>());
    }

    
    public n_2<Boolean> downloadArticles(final NewsItem item) {
        // Remote items are fetched by their link, with remote flags appended. All other items are
        // fetched by article id.
        n_2<Article> downloadObservable = item.isRemoteArticle() ? api.getRemoteArticle2(createRemoteUrl(item.getRemoteArticle())) : api.getArticle2(item.getArticleId());

        // The download result is not emitted directly. The emitted Boolean is whatever
        // saveDownloadedArticle produces for the downloaded article.
        return downloadObservable.subscribeOn(a.b()).flatMap(new g.a.c0.n_2<Article, s<? extends Boolean>>() {
            @Override
            public s<? extends Boolean> apply(Article article) throws Exception {
                return saveArticleToDb(item, article);
            }
        }).observeOn(g.a.z.b.a.a());
    }


    
    public n_2<Boolean> deleteArticle(final NewsItem article) {
        return dbNewsManager.deleteNewsArticle(article.getArticleId()).subscribeOn(a.b());
    }

    
    public n_2<Article> fetchSavedArticle(String articleId) {
        return dbNewsManager.findSavedArticle(articleId);
    }

    
    public n_2<List<NewsItem>> getSavedNewsItems() {
        return dbNewsManager.getSavesNewsItems();
    }

    
    public n_2<ArticleMeta> getArticleMeta(String catchId) {
        return cloudDataManager.getArticleMeta(catchId);
    }

    public n_2<NewsListResponse> getArticles(Source source, int page) {
       // Uses 0 as the seed hint when the caller gives none.
       return getArticles(source, page, 0, getArticlesLimitPerPage());
    }
    
    public n_2<NewsListResponse> getArticles(Source source, int page, int closestArticleForSeedCalculation) {
        return getArticles(source, page, closestArticleForSeedCalculation, getArticlesLimitPerPage());
    }

    private n_2<NewsListResponse> getArticles(Source source, int page, int closestArticleForSeedCalculation, int limit) {
        // Multi-country mode takes the rapid endpoints. Otherwise the sources are filtered per
        // page.
        if (isMultiCountry()) {
            return fetchRapidNews(source, page, closestArticleForSeedCalculation, limit);
        }
        return fetchFilteredArticles(source, page, closestArticleForSeedCalculation, limit);
    }

    private n_2<NewsListResponse> fetchRapidNews(int page, int closestArticleForSeedCalculation, int limit) {
        String includedSourceIds = sourcesManager.getMultiCountryIncludedSourceIds();
        return api.getRapidArticles2(page, closestArticleForSeedCalculation, limit, includedSourceIds).map(new NewsListPersistMapper(this));
    }

    private n_2<NewsListResponse> fetchRapidNews(Source source, int page, int closestArticleForSeedCalculation, int limit) {
        // validate that default is selected
        if (isMultiCountry() && source.isDefault()) {
            return fetchRapidNews(page, closestArticleForSeedCalculation, limit);
        }
        return api.getRapidArticles2(source.getId(), page, closestArticleForSeedCalculation, limit).map(new g.a.c0.n_2<NewsListResponse, NewsListResponse>() {
            @Override
            public NewsListResponse apply(NewsListResponse newsListResponse) throws Exception {
                // An empty item list returns the response unchanged.
                for (int i = 0; i < newsListResponse.getItems().size(); i++) {
                    String title = sourcesManager.getSourceTitle(newsListResponse.getItems().get(i).getOriginalSource());
                    newsListResponse.getItems().get(i).setSourceTitle(title);
                }
                return newsListResponse;
            }
        });
    }

    private n_2<NewsListResponse> fetchFilteredArticles(Source source, int page, int closestArticleForSeedCalculation, int limit) {
        // The filter map is looked up per page. A missing "excluded" or "included" key passes null
        // to the API.
        Map<String, String> map = sourcesManager.getFilteredSources(page);
        String excluded = map.get("excluded");
        String included = map.get("included");
        return api.getArticles2(source.getId(), page, closestArticleForSeedCalculation, limit, excluded, included).map(new NewsListFilterMapper(this));
    }

    
    /**
     * The Safely wrappers rethrow checked exceptions unchanged and undeclared, so callers that
     * cannot declare checked exceptions can still use them.
     */
    public Article applySourceTitleSafely(Article article) {
        try {
            return applySourceTitle(article);

        } catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }

    private Article applySourceTitle(Article article) throws Exception {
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
            newsListResponse.getItems().get(i).setSourceTitle(sourcesManager.getSourceTitle(newsListResponse.getItems().get(i).getOriginalSource()));
        }
        return newsListResponse;
    }

    
    public n_2<Article> getArticle(final String articleId) {
        return api.getArticle2(articleId).map(appendSourceTitleToArticle());
    }

    public void saveArticle(NewsItem newsItem, Article article) {
        // Fire and forget: both the saved id and any error are discarded.
        dbNewsManager.saveDownloadedArticle(newsItem, article).subscribe(articleId -> {
        }, throwable -> {
        });
    }

    
    public n_2<Article> getRemoteArticle(NewsItem newsItem) {
        return api.getRemoteArticle2(createRemoteUrl(newsItem.getRemoteArticle())).map(appendSourceTitleToArticle());
    }

    
    public n_2<NewsListResponse> getArticlesById(String ids) {
        return api.getArticlesById2(ids).map(new NewsListCacheMapper(this));
    }

    
    public n_2<List<NewsItem>> getFavoriteItems() {
        return dbNewsManager.getFavoriteArticles();
    }

    public void removeFromFavorites(NewsItem newsItem) {
        dbNewsManager.removeArticleFromFavorites(newsItem);
    }

    public void addToFavorites(NewsItem newsItem) {
        dbNewsManager.addArticleToFavorites(newsItem);
    }

    
    public n_2<Map<String, Boolean>> getFavoriteArticlesList() {
        return dbNewsManager.getFavoriteArticlesList();
    }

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
     * Has the same effect as adjustResponseSourceTitlesSafely, but through a path that declares no
     * checked exception.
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

    /**
     * Example: "path/a" becomes "path/a?_remote=1&embed_media=1". "path/a?id=5" becomes
     * "path/a?id=5&_remote=1&embed_media=1".
     */
    private String createRemoteUrl(String link) {
        String remoteUrl = link;
        remoteUrl += (link.contains("?") ? "&" : "?");
        remoteUrl += "_remote=1&embed_media=1";
        return remoteUrl;
    }

    private s saveArticleToDb(NewsItem newsItem, Article article) {
        return dbNewsManager.saveDownloadedArticle(newsItem, article);
    }

    private g.a.c0.n_2<Article, Article> appendSourceTitleToArticle() {
        return new ArticlePersistMapper(this);
    }

    public d_2<NewsListResponse> search(final SearchQuery searchQuery) {
        return searchApiClient.search(searchQuery.toMap()).i(new NewsListCacheAction(this)).t(m.t.a.c()).k(m.l.b.a.b());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so nothing has to be declared. Erasure
        // means the cast is never checked, and the original exception type reaches the caller. The
        // return type lets callers write "throw sneakyThrow(ex)", which the compiler treats as
        // ending the method.
        throw (T) thrown;
    }
}
