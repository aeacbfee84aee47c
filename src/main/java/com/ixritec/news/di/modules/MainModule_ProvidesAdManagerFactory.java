/*
 * Dagger factory for AdManager that calls the static MainModule.providesAdManager with a
 * ConfigurationManager from its provider, so no module instance is held.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesAdManagerFactory implements Factory<AdManager> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public MainModule_ProvidesAdManagerFactory(
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public AdManager get() {
    // A fresh AdManager is built on every call; a null return is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        MainModule.providesAdManager(configurationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdManager> create(Provider<ConfigurationManager> configurationManagerProvider) {
    return new MainModule_ProvidesAdManagerFactory(configurationManagerProvider);
  }

  /** Proxies {@link MainModule#providesAdManager(ConfigurationManager)}. */
  public static AdManager proxyProvidesAdManager(ConfigurationManager appConfigurationManager) {
    // Direct call without the null check, for code that already has a ConfigurationManager in
    // hand.
    return MainModule.providesAdManager(appConfigurationManager);
  }
}
