/*
 * Dagger factory for DateTimeManagerInterface, which the module binds to a PrettyDateTime built on
 * the app Context.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.DateTimeManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesDateTimeManagerInterfaceFactory
    implements Factory<DateTimeManagerInterface> {
  private final MainModule module;

  public MainModule_ProvidesDateTimeManagerInterfaceFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public DateTimeManagerInterface get() {
    // Takes no inputs from the graph because the module reads the Context itself; each get() makes
    // a new PrettyDateTime.
    return Preconditions.checkNotNull(
        module.providesDateTimeManagerInterface(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateTimeManagerInterface> create(MainModule module) {
    return new MainModule_ProvidesDateTimeManagerInterfaceFactory(module);
  }
}
