/*
 * Supplies MailManager instances for injection: get() pulls the current
 * RemoteFeatureConfigProvider from its provider, hands it to the static
 * MainModule.providesMailManager through proxyProvidesMailManager, and rejects a null result.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.MailManager;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesMailManagerFactory implements Factory<MailManager> {
  private final Provider<RemoteFeatureConfigProvider> providerProvider;

  public MainModule_ProvidesMailManagerFactory(Provider<RemoteFeatureConfigProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public MailManager get() {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so callers never receive null.
    return Preconditions.checkNotNull(proxyProvidesMailManager(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MailManager> create(Provider<RemoteFeatureConfigProvider> providerProvider) {
    return new MainModule_ProvidesMailManagerFactory(providerProvider);
  }

  public static MailManager proxyProvidesMailManager(RemoteFeatureConfigProvider provider) {
    return MainModule.providesMailManager(provider);
  }
}
