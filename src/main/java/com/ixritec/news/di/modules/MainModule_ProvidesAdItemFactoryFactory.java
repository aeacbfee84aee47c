/*
 * Dagger factory for AdItemFactory; because providesAdItemFactory is an instance method, it keeps
 * the MainModule alongside providers for the ad manager and the configuration manager and calls
 * the module on each get().
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.ui.home.recycleritems.AdItemFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesAdItemFactoryFactory implements Factory<AdItemFactory> {
  private final MainModule module;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public MainModule_ProvidesAdItemFactoryFactory(
      MainModule module,
      Provider<AdManager> adManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.adManagerProvider = adManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public AdItemFactory get() {
    // Providers are asked in parameter order, so the ad manager, which itself needs a
    // ConfigurationManager, is resolved before the configuration manager is requested; each call
    // yields a new factory with the fixed test device id set.
    return Preconditions.checkNotNull(
        module.providesAdItemFactory(adManagerProvider.get(), configurationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdItemFactory> create(
      MainModule module,
      Provider<AdManager> adManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new MainModule_ProvidesAdItemFactoryFactory(
        module, adManagerProvider, configurationManagerProvider);
  }
}
