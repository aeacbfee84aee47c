/*
 * Dagger factory for ConfigurationManager that calls the module's instance method with local
 * storage and the CloudConfigurationManager from its providers.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.CloudConfigurationManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.utils.storage.LocalStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesConfigurationManagerFactory
    implements Factory<ConfigurationManager> {
  private final MainModule module;

  private final Provider<LocalStorageManager> localStorageManagerProvider;

  /**
   * The CloudConfigurationManager binding is built by providesApiConfigurationManager from the
   * Retrofit Configuration client, so requesting a ConfigurationManager needs that whole client
   * chain to resolve.
   */
  private final Provider<CloudConfigurationManager> cloudConfigurationManagerProvider;

  public MainModule_ProvidesConfigurationManagerFactory(
      MainModule module,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<CloudConfigurationManager> cloudConfigurationManagerProvider) {
    this.module = module;
    this.localStorageManagerProvider = localStorageManagerProvider;
    this.cloudConfigurationManagerProvider = cloudConfigurationManagerProvider;
  }

  @Override
  public ConfigurationManager get() {
    // Storage is fetched before the cloud manager, and each call yields a new
    // ConfigurationManager; a null result is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.providesConfigurationManager(
            localStorageManagerProvider.get(), cloudConfigurationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigurationManager> create(
      MainModule module,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<CloudConfigurationManager> cloudConfigurationManagerProvider) {
    return new MainModule_ProvidesConfigurationManagerFactory(
        module, localStorageManagerProvider, cloudConfigurationManagerProvider);
  }
}
