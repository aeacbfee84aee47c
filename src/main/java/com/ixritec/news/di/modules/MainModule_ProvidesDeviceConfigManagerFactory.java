/*
 * Dagger factory for DeviceConfigManager that calls the module's instance method, which adds the
 * app Context to the local storage obtained from its provider.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.DeviceConfigManager;
import com.ixritec.utils.storage.LocalStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesDeviceConfigManagerFactory
    implements Factory<DeviceConfigManager> {

  private final MainModule module;

  private final Provider<LocalStorageManager> localStorageProvider;

  public MainModule_ProvidesDeviceConfigManagerFactory(
      MainModule module, Provider<LocalStorageManager> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public DeviceConfigManager get() {
    // Each get() builds a new DeviceConfigManager; providesConfigurationApiClient reads the
    // Android id from it for the API user id.
    return Preconditions.checkNotNull(
        module.providesDeviceConfigManager(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceConfigManager> create(
      MainModule module, Provider<LocalStorageManager> localStorageProvider) {
    return new MainModule_ProvidesDeviceConfigManagerFactory(module, localStorageProvider);
  }
}
