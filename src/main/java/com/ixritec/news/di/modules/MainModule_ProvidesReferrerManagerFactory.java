/*
 * Builds ReferrerManager from three injected dependencies: each get() resolves the local storage,
 * crash reporting and deep link providers in that order and passes the results to
 * providesReferrerManager on the MainModule instance. This factory caches nothing, so whether the
 * resulting objects are shared or fresh depends on how those providers are bound. A null result is
 * turned into a NullPointerException.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.managers.ReferrerManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.utils.storage.LocalStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesReferrerManagerFactory implements Factory<ReferrerManager> {
  private final MainModule module;

  /**
   * Providers are held rather than resolved instances, so each dependency is obtained only when
   * get() runs, not when the factory is built.
   */
  private final Provider<LocalStorageManager> localStorageManagerProvider;

  private final Provider<CrashReportingInterface> crashReportingProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public MainModule_ProvidesReferrerManagerFactory(MainModule module,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<CrashReportingInterface> crashReportingProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.module = module;
    this.localStorageManagerProvider = localStorageManagerProvider;
    this.crashReportingProvider = crashReportingProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  @Override
  public ReferrerManager get() {
    // Argument order must match the module method signature: storage, crash reporting, then deep
    // links.
    return Preconditions.checkNotNull(module.providesReferrerManager(localStorageManagerProvider.get(), crashReportingProvider.get(), deepLinkManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReferrerManager> create(MainModule module,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<CrashReportingInterface> crashReportingProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new MainModule_ProvidesReferrerManagerFactory(module, localStorageManagerProvider, crashReportingProvider, deepLinkManagerProvider);
  }
}
