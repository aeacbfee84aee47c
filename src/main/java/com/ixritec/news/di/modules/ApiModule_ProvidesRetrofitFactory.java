/*
 * Supplies Retrofit by passing the ApiConfig and an OkHttpClient to ApiModule.providesRetrofit.
 * Both dependencies come through providers and are resolved on every get(), so the client obtained
 * is whatever clientProvider yields for that call.
 */
package com.ixritec.news.di.modules;

import com.ixritec.entities.configuration.ApiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds Retrofit on the ApiConfig's base URL and the given client, anew on every get().
 */
public final class ApiModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvidesRetrofitFactory(ApiModule module,
      Provider<ApiConfig> apiConfigProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The config is resolved before the client. Neither is kept after the call returns.
    Retrofit provided = module.providesRetrofit(apiConfigProvider.get(), clientProvider.get());
    // A null from the module is rejected with NullPointerException, because the provides method is
    // not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(ApiModule module,
      Provider<ApiConfig> apiConfigProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvidesRetrofitFactory(module, apiConfigProvider, clientProvider);
  }
}
