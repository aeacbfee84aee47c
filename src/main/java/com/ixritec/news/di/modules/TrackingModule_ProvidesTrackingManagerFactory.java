/*
 * Supplies TrackingManager values by passing the NewsAppInterface and CrashReportingInterface from
 * its providers to TrackingModule.providesTrackingManager. Nothing is cached here, so each get
 * call creates a new manager and registers a fresh set of four Firebase trackers on it.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesTrackingManagerFactory implements Factory<TrackingManager> {
  private final TrackingModule module;
  
  private final Provider<NewsAppInterface> appProvider;
  
  private final Provider<CrashReportingInterface> crashReportingProvider;
  
  /**
   * Only stores the module and providers; the app and crash reporter are not read until get.
   */
  public TrackingModule_ProvidesTrackingManagerFactory(TrackingModule module, Provider<NewsAppInterface> appProvider, Provider<CrashReportingInterface> crashReportingProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.crashReportingProvider = crashReportingProvider;
  }
  
  public static Factory<TrackingManager> create(TrackingModule module, Provider<NewsAppInterface> appProvider, Provider<CrashReportingInterface> crashReportingProvider) {
    return new TrackingModule_ProvidesTrackingManagerFactory(module, appProvider, crashReportingProvider);
  }
  
  @Override
  public TrackingManager get() {
    // The app is fetched before the crash reporter; if either provider throws, no manager is
    // created and no trackers are registered.
    TrackingManager result = module.providesTrackingManager(appProvider.get(), crashReportingProvider.get());
    // Raises a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
