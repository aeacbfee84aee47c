/*
 * Dagger factory for the OkHttp Cache that delegates to the module's instance method
 * providesCache.
 */
package com.ixritec.news.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class MainModule_ProvidesCacheFactory implements Factory<Cache> {
  private final MainModule module;

  public MainModule_ProvidesCacheFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    // providesCache returns null when the app has no cache directory, and this check then throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(MainModule module) {
    return new MainModule_ProvidesCacheFactory(module);
  }
}
