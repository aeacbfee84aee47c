package com.ixritec.android.client;

import com.ixritec.entities.configuration.ApiConfig;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of the API on the config's base URL (which must end with "/"). Clients may
 * return RxJava 1 or RxJava 2 observables; dates are read as MainModule's serializer writes them.
 */
public class RetrofitBuilder {
    private final ApiConfig configuration;
    private OkHttpClient httpClient;

    public RetrofitBuilder(ApiConfig configuration) {
        this.configuration = configuration;
    }

    public RetrofitBuilder setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    public Retrofit build() {
        return new Retrofit.Builder()
                .baseUrl(configuration.getBaseUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
