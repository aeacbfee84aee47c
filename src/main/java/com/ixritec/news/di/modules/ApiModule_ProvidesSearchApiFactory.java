/*
 * Supplies the Search API client by resolving a Retrofit and passing it to
 * ApiModule.providesSearchApi. Each get() repeats both steps and keeps nothing between calls.
 */
package com.ixritec.news.di.modules;

import com.ixritec.android.client.api.Search;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the Search API client from the injected Retrofit; every get() calls the module again.
 */
public final class ApiModule_ProvidesSearchApiFactory implements Factory<Search> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesSearchApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Search get() {
    // One Retrofit is fetched per call and is used only to create this Search instance.
    Search provided = module.providesSearchApi(retrofitProvider.get());
    // A null from the module becomes an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Search> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesSearchApiFactory(module, retrofitProvider);
  }
}
