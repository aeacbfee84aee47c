/*
 * Supplies ShareManager by calling providesShareManager on the MainModule instance passed in. Each
 * get() calls the module again and throws NullPointerException if it returns null, so no instance
 * is cached here.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.ShareManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesShareManagerFactory implements Factory<ShareManager> {
  private final MainModule module;

  public MainModule_ProvidesShareManagerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ShareManager get() {
    return Preconditions.checkNotNull(module.providesShareManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareManager> create(MainModule module) {
    return new MainModule_ProvidesShareManagerFactory(module);
  }
}
