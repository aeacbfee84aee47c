package com.ixritec.android.client.api;

import com.ixritec.android.client.entities.response.NewsListResponse;
import com.ixritec.entities.Article;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * News lists and articles. The list calls take the category id, the offset of the first item and
 * the page size; comma-joined source ids filter them, and a null parameter is not sent.
 */
public interface News {
    @GET("articles/{articleId}")
    Observable<Article> getArticle2(@Path("articleId") String articleId);

    /**
     * The item's own remote_article URL, with its query already appended.
     */
    @GET
    Observable<Article> getRemoteArticle2(@Url String url);

    @GET("news")
    Observable<NewsListResponse> getRapidArticles2(@Query("category") int category,
                                                   @Query("offset") int offset,
                                                   @Query("limit") int limit,
                                                   @Query("included") String includedSourceIds);

    @GET("news")
    Observable<NewsListResponse> getRapidArticles2(@Query("source") String sourceId,
                                                   @Query("category") int category,
                                                   @Query("offset") int offset,
                                                   @Query("limit") int limit);

    @GET("news")
    Observable<NewsListResponse> getArticles2(@Query("source") String sourceId,
                                              @Query("category") int category,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit,
                                              @Query("excluded") String excludedSourceIds,
                                              @Query("included") String includedSourceIds);

    @GET("news/by-ids")
    Observable<NewsListResponse> getArticlesById2(@Query("ids") String articleIds);
}
