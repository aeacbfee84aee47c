/*
 * Supplies the OkHttpClient to the dependency graph by handing four resolved dependencies to
 * ApiModule.providesOkHttpClient and returning what it builds. The constructor and the static
 * create take the same module and providers and only store them. Nothing is cached here, so every
 * get() resolves the config, cache, app and configuration manager again and asks the module for a
 * fresh result.
 */
package com.ixritec.news.di.modules;

import com.ixritec.entities.configuration.ApiConfig;
import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.managers.ConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Builds the API's OkHttpClient; the four providers are resolved left to right on every get().
 */
public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<NewsAppInterface> appProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ApiModule_ProvidesOkHttpClientFactory(ApiModule module,
      Provider<ApiConfig> apiConfigProvider,
      Provider<Cache> cacheProvider,
      Provider<NewsAppInterface> appProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.cacheProvider = cacheProvider;
    this.appProvider = appProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers run before the module method is entered. If one of them throws, for
    // example the cache provider, the module is never called and no client is built.
    OkHttpClient provided = module.providesOkHttpClient(apiConfigProvider.get(),
        cacheProvider.get(), appProvider.get(), configurationManagerProvider.get());
    // The module method is not marked @Nullable, so a null result fails right here instead of
    // wherever the client is first used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the same object as the constructor but returns it typed as Factory<OkHttpClient>.
   */
  public static Factory<OkHttpClient> create(ApiModule module,
      Provider<ApiConfig> apiConfigProvider,
      Provider<Cache> cacheProvider,
      Provider<NewsAppInterface> appProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ApiModule_ProvidesOkHttpClientFactory(module, apiConfigProvider, cacheProvider,
        appProvider, configurationManagerProvider);
  }
}
