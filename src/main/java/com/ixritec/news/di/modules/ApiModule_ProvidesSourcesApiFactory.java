/*
 * Supplies a Sources client by handing the Retrofit instance from its provider to
 * ApiModule.providesSourcesApi on every get call, with nothing cached at this level.
 */
package com.ixritec.news.di.modules;

import com.ixritec.android.client.api.Sources;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesSourcesApiFactory implements Factory<Sources> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesSourcesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Sources get() {
    // Retrofit is resolved first, so if its provider throws, the module method is never reached.
    Sources provided = module.providesSourcesApi(retrofitProvider.get());
    // A null client is rejected with a NullPointerException rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Sources> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesSourcesApiFactory(module, retrofitProvider);
  }
}
