/*
 * Adapts ApiModule.providesNewsApi to Dagger's Factory interface. Each get() takes a Retrofit from
 * the provider, has the module create the News client from it, and rejects null with a
 * NullPointerException.
 */
package com.ixritec.news.di.modules;

import com.ixritec.android.client.api.News;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the News API client from the injected Retrofit; every get() calls the module again.
 */
public final class ApiModule_ProvidesNewsApiFactory implements Factory<News> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesNewsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public News get() {
    // A new proxy is created on each get(), built on whatever Retrofit the provider returns at
    // that moment.
    News provided = module.providesNewsApi(retrofitProvider.get());
    if (provided == null) {
      // A null client fails here with an exception.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<News> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesNewsApiFactory(module, retrofitProvider);
  }
}
