/*
 * Adapts ApiModule.providesCloudDataManager to Dagger's Factory interface. It keeps the module and
 * one provider per parameter. get() takes a value from each provider in the module method's order,
 * calls the module, and throws NullPointerException rather than return null. Because the ApiConfig
 * provider is asked on every get(), each manager receives whatever config that provider yields at
 * the time.
 */
package com.ixritec.news.di.modules;

import com.ixritec.entities.configuration.ApiConfig;
import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.utils.serializers.SerializerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wires five dependencies into ApiModule.providesCloudDataManager, resolving every provider on
 * each get().
 */
public final class ApiModule_ProvidesCloudDataManagerFactory implements Factory<CloudDataManager> {
  private final ApiModule module;

  private final Provider<NewsAppInterface> appProvider;

  private final Provider<SerializerInterface> serializerProvider;

  /**
   * If this is the ApiConfig factory, which keeps no instance, each get() here passes on a newly
   * built config.
   */
  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Only stores references; no provider is called here.
   */
  public ApiModule_ProvidesCloudDataManagerFactory(ApiModule module,
      Provider<NewsAppInterface> appProvider,
      Provider<SerializerInterface> serializerProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.serializerProvider = serializerProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public CloudDataManager get() {
    // The arguments run app, serializer, API config, remote config, then configuration manager.
    // All five types differ, so a misplaced provider would not compile.
    CloudDataManager provided = module.providesCloudDataManager(appProvider.get(),
        serializerProvider.get(), apiConfigProvider.get(), remoteFeatureConfigProvider.get(),
        configurationManagerProvider.get());
    if (provided == null) {
      // A null manager is rejected here instead of reaching the managers that depend on it.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CloudDataManager> create(ApiModule module,
      Provider<NewsAppInterface> appProvider,
      Provider<SerializerInterface> serializerProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    // Same as the constructor; it exists so callers can hold the result as a plain Factory.
    return new ApiModule_ProvidesCloudDataManagerFactory(module, appProvider, serializerProvider,
        apiConfigProvider, remoteFeatureConfigProvider, configurationManagerProvider);
  }
}
