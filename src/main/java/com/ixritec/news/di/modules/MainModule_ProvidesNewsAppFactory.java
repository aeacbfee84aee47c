/*
 * Supplies NewsAppInterface by asking the MainModule instance held from construction for
 * providesNewsApp on each get() call, throwing NullPointerException with a fixed message if that
 * returns null.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.app.NewsAppInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesNewsAppFactory implements Factory<NewsAppInterface> {
  private final MainModule module;

  public MainModule_ProvidesNewsAppFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public NewsAppInterface get() {
    return Preconditions.checkNotNull(module.providesNewsApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsAppInterface> create(MainModule module) {
    return new MainModule_ProvidesNewsAppFactory(module);
  }
}
