/*
 * Supplies TokenProvider by resolving a LocalStorageManager on every get() and passing it to
 * providesTokenProvider on the MainModule instance.
 */
package com.ixritec.news.di.modules;

import com.ixritec.android.client.TokenProvider;
import com.ixritec.utils.storage.LocalStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesTokenProviderFactory implements Factory<TokenProvider> {
  private final MainModule module;

  private final Provider<LocalStorageManager> localStorageManagerProvider;

  public MainModule_ProvidesTokenProviderFactory(MainModule module,
      Provider<LocalStorageManager> localStorageManagerProvider) {
    this.module = module;
    this.localStorageManagerProvider = localStorageManagerProvider;
  }

  @Override
  public TokenProvider get() {
    // No result is cached, so repeated calls return whatever the module method builds each time. A
    // null result throws NullPointerException with this message rather than reaching the caller.
    return Preconditions.checkNotNull(module.providesTokenProvider(localStorageManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenProvider> create(MainModule module,
      Provider<LocalStorageManager> localStorageManagerProvider) {
    return new MainModule_ProvidesTokenProviderFactory(module, localStorageManagerProvider);
  }
}
