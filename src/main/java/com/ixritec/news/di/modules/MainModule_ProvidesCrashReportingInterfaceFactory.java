/*
 * Dagger factory for CrashReportingInterface, which the module fills with a new
 * CrashlyticsCrashReporting on every get().
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.tracking.crashes.CrashReportingInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesCrashReportingInterfaceFactory
    implements Factory<CrashReportingInterface> {
  private final MainModule module;

  public MainModule_ProvidesCrashReportingInterfaceFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CrashReportingInterface get() {
    // Takes no providers because the module method needs nothing from the graph; a null return
    // raises NullPointerException.
    return Preconditions.checkNotNull(
        module.providesCrashReportingInterface(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashReportingInterface> create(MainModule module) {
    return new MainModule_ProvidesCrashReportingInterfaceFactory(module);
  }
}
