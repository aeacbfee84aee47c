/*
 * Dagger factory for DeepLinkManager that builds one through the static
 * MainModule.deepLinkManager, using a crash reporter from its provider; no module instance is
 * held.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_DeepLinkManagerFactory implements Factory<DeepLinkManager> {
  private final Provider<CrashReportingInterface> crashReportingInterfaceProvider;

  public MainModule_DeepLinkManagerFactory(
      Provider<CrashReportingInterface> crashReportingInterfaceProvider) {
    this.crashReportingInterfaceProvider = crashReportingInterfaceProvider;
  }

  @Override
  public DeepLinkManager get() {
    // Every get() fetches the crash reporter and constructs a new DeepLinkManager; a null result
    // is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        MainModule.deepLinkManager(crashReportingInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeepLinkManager> create(
      Provider<CrashReportingInterface> crashReportingInterfaceProvider) {
    return new MainModule_DeepLinkManagerFactory(crashReportingInterfaceProvider);
  }

  /** Proxies {@link MainModule#deepLinkManager(CrashReportingInterface)}. */
  public static DeepLinkManager proxyDeepLinkManager(CrashReportingInterface crashReportingInterface) {
    // Skips both the provider and the null check, for callers that already hold a crash reporter.
    return MainModule.deepLinkManager(crashReportingInterface);
  }
}
