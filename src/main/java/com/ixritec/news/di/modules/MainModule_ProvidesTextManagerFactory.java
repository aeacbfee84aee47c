/*
 * Supplies TextManager: each get() resolves a LocalStorageManager from its provider and passes it
 * to providesTextManager on the held MainModule instance, converting a null result into a
 * NullPointerException.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.TextManager;
import com.ixritec.utils.storage.LocalStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesTextManagerFactory implements Factory<TextManager> {
  private final MainModule module;

  /**
   * Kept as a provider so the storage manager is resolved only when get() is called, not when the
   * factory is built.
   */
  private final Provider<LocalStorageManager> localStorageManagerProvider;

  public MainModule_ProvidesTextManagerFactory(MainModule module,
      Provider<LocalStorageManager> localStorageManagerProvider) {
    this.module = module;
    this.localStorageManagerProvider = localStorageManagerProvider;
  }

  @Override
  public TextManager get() {
    return Preconditions.checkNotNull(module.providesTextManager(localStorageManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextManager> create(MainModule module,
      Provider<LocalStorageManager> localStorageManagerProvider) {
    return new MainModule_ProvidesTextManagerFactory(module, localStorageManagerProvider);
  }
}
