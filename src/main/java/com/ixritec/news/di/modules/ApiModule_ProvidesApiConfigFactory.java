/*
 * Adapts ApiModule.providesApiConfig to Dagger's Factory interface. It holds the module and one
 * provider per parameter. Each get() asks every provider for a value, calls the module with those
 * values, and turns a null result into a NullPointerException, so callers never receive null.
 */
package com.ixritec.news.di.modules;

import com.ixritec.entities.configuration.ApiConfig;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DeviceConfigManager;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ApiConfig from the stored token, the device and the remote feature config as they
 * stand at each get(); this class keeps no instance.
 */
public final class ApiModule_ProvidesApiConfigFactory implements Factory<ApiConfig> {
  /**
   * Used only to reach providesApiConfig.
   */
  private final ApiModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<DeviceConfigManager> deviceConfigManagerProvider;

  private final Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public ApiModule_ProvidesApiConfigFactory(ApiModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DeviceConfigManager> deviceConfigManagerProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
    this.deviceConfigManagerProvider = deviceConfigManagerProvider;
    this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }

  @Override
  public ApiConfig get() {
    // The providers are asked in parameter order: configuration manager, device config, then
    // remote config. A token saved just before this call is therefore in the result.
    ApiConfig provided = module.providesApiConfig(configurationManagerProvider.get(),
        deviceConfigManagerProvider.get(), remoteFeatureConfigProvider.get());
    // A null from the module fails here rather than being passed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that takes the same arguments as the constructor.
   */
  public static Factory<ApiConfig> create(ApiModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DeviceConfigManager> deviceConfigManagerProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    return new ApiModule_ProvidesApiConfigFactory(module, configurationManagerProvider,
        deviceConfigManagerProvider, remoteFeatureConfigProvider);
  }
}
