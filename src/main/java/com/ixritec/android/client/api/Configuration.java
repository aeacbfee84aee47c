/*
 * Declares the RxJava 1 Retrofit call that loads the app configuration.
 */
package com.ixritec.android.client.api;

import com.ixritec.android.client.entities.response.NewsAppConfiguration;

import retrofit2.http.GET;
import rx.Observable;

public interface Configuration {
    @GET("configuration")
    Observable<NewsAppConfiguration> getConfiguration();
}
