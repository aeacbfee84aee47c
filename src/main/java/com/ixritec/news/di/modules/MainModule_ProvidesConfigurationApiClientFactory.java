/*
 * Dagger factory for the Retrofit Configuration client. It keeps the module, because
 * providesConfigurationApiClient is an instance method, plus providers for device config, remote
 * feature config and tokens, and it runs the full client setup on each get().
 */
package com.ixritec.news.di.modules;

import com.ixritec.android.client.TokenProvider;
import com.ixritec.android.client.api.Configuration;
import com.ixritec.news.managers.DeviceConfigManager;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesConfigurationApiClientFactory
    implements Factory<Configuration> {
  private final MainModule module;

  private final Provider<DeviceConfigManager> devConfigProvider;

  private final Provider<RemoteFeatureConfigProvider> featureConfigProvider;

  private final Provider<TokenProvider> tokenProvider;

  public MainModule_ProvidesConfigurationApiClientFactory(
      MainModule module,
      Provider<DeviceConfigManager> devConfigProvider,
      Provider<RemoteFeatureConfigProvider> featureConfigProvider,
      Provider<TokenProvider> tokenProvider) {
    this.module = module;
    this.devConfigProvider = devConfigProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Configuration get() {
    // Every call builds a new ApiConfig, OkHttp client and Retrofit instance and reads the remote
    // base URL and fronting map as they stand at that moment; providers are asked in the order
    // device config, feature config, token provider.
    return Preconditions.checkNotNull(
        module.providesConfigurationApiClient(
            devConfigProvider.get(), featureConfigProvider.get(), tokenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Configuration> create(
      MainModule module,
      Provider<DeviceConfigManager> devConfigProvider,
      Provider<RemoteFeatureConfigProvider> featureConfigProvider,
      Provider<TokenProvider> tokenProvider) {
    return new MainModule_ProvidesConfigurationApiClientFactory(
        module, devConfigProvider, featureConfigProvider, tokenProvider);
  }
}
