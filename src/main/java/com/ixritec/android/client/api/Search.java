/*
 * Declares the RxJava 1 Retrofit search call; each map entry becomes one query parameter, so an
 * empty map sends none.
 */
package com.ixritec.android.client.api;

import com.ixritec.android.client.entities.response.NewsListResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface Search {
    /**
     * The query comes from SearchQuery.toMap().
     */
    @GET("search")
    Observable<NewsListResponse> search(@QueryMap Map<String, String> query);
}
