/*
 * Dagger factory for DbNewsManagerInterface, which the module's instance method fills with a
 * DbFlowManager built from the app Context, a crash reporter and the serializer.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.utils.serializers.SerializerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesDbNewsManagerInterfaceFactory
    implements Factory<DbNewsManagerInterface> {
  private final MainModule module;

  /**
   * Source of the crash reporter; the module's provider method for it creates a new
   * CrashlyticsCrashReporting on each call.
   */
  private final Provider<CrashReportingInterface> crashReportingInterfaceProvider;

  /**
   * The serializer wraps Gson with the date pattern set in providesSerializer.
   */
  private final Provider<SerializerInterface> serializerProvider;

  public MainModule_ProvidesDbNewsManagerInterfaceFactory(
      MainModule module,

      Provider<CrashReportingInterface> crashReportingInterfaceProvider,
      Provider<SerializerInterface> serializerProvider) {
    this.module = module;
    this.crashReportingInterfaceProvider = crashReportingInterfaceProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public DbNewsManagerInterface get() {
    // The crash reporter is fetched before the serializer, and each call constructs a separate
    // DbFlowManager; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesDbNewsManagerInterface(
            crashReportingInterfaceProvider.get(), serializerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbNewsManagerInterface> create(
      MainModule module,

      Provider<CrashReportingInterface> crashReportingInterfaceProvider,
      Provider<SerializerInterface> serializerProvider) {
    return new MainModule_ProvidesDbNewsManagerInterfaceFactory(
        module, crashReportingInterfaceProvider, serializerProvider);
  }
}
