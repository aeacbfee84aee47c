/*
 * Creates the Token API client by passing the Retrofit instance from its provider to
 * ApiModule.tokenApiClient on each get call, and rejects a null result.
 */
package com.ixritec.news.di.modules;

import com.ixritec.android.client.api.Token;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_TokenApiClientFactory implements Factory<Token> {
  private final ApiModule module;

  /**
   * Not resolved until get runs, so constructing this factory does not create Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_TokenApiClientFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Token get() {
    // The module method is called again on every get, so nothing here keeps one Token instance.
    Token provided = module.tokenApiClient(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Token> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_TokenApiClientFactory(module, retrofitProvider);
  }
}
