/*
 * Supplies NetworkUtils by calling providesNetworkUtils on the MainModule instance passed at
 * construction, so create() takes the module itself rather than any providers, and a null result
 * throws NullPointerException with a fixed message.
 */
package com.ixritec.news.di.modules;

import com.ixritec.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final MainModule module;

  public MainModule_ProvidesNetworkUtilsFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public NetworkUtils get() {
    return Preconditions.checkNotNull(module.providesNetworkUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkUtils> create(MainModule module) {
    return new MainModule_ProvidesNetworkUtilsFactory(module);
  }
}
