/*
 * Builds a Securifier for injection by passing the ApiConfig from its provider to
 * ApiModule.providesSecurifier each time get is called.
 */
package com.ixritec.news.di.modules;

import com.ixritec.android.client.utils.Securifier;
import com.ixritec.entities.configuration.ApiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvidesSecurifierFactory implements Factory<Securifier> {
  private final ApiModule module;

  /**
   * Held unresolved, so the ApiConfig is only fetched inside get and a fresh lookup happens on
   * every call.
   */
  private final Provider<ApiConfig> apiConfigProvider;

  public ApiModule_ProvidesSecurifierFactory(ApiModule module, Provider<ApiConfig> apiConfigProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public Securifier get() {
    Securifier provided = module.providesSecurifier(apiConfigProvider.get());
    // A null from the module method becomes a NullPointerException here instead of reaching
    // whatever asked for the Securifier.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Securifier> create(ApiModule module, Provider<ApiConfig> apiConfigProvider) {
    return new ApiModule_ProvidesSecurifierFactory(module, apiConfigProvider);
  }
}
