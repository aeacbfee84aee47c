/*
 * Supplies RemoteFeatureConfigProvider by resolving a serializer, a local storage manager and a
 * remote feature config processor, then passing them to the static
 * MainModule.providesRemoteConfig. The static proxyProvidesRemoteConfig lets code build the same
 * object from values it already holds, without going through providers. No module instance is kept
 * because the module method is static.
 */
package com.ixritec.news.di.modules;

import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.remoteconfig.firebase.RemoteFeatureConfigProcessor;
import com.ixritec.utils.serializers.SerializerInterface;
import com.ixritec.utils.storage.LocalStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesRemoteConfigFactory implements Factory<RemoteFeatureConfigProvider> {
  private final Provider<SerializerInterface> serializerProvider;

  private final Provider<LocalStorageManager> localStorageProvider;

  private final Provider<RemoteFeatureConfigProcessor> remoteFeatureConfigProcessorProvider;

  public MainModule_ProvidesRemoteConfigFactory(Provider<SerializerInterface> serializerProvider,
      Provider<LocalStorageManager> localStorageProvider,
      Provider<RemoteFeatureConfigProcessor> remoteFeatureConfigProcessorProvider) {
    this.serializerProvider = serializerProvider;
    this.localStorageProvider = localStorageProvider;
    this.remoteFeatureConfigProcessorProvider = remoteFeatureConfigProcessorProvider;
  }

  @Override
  public RemoteFeatureConfigProvider get() {
    // The providers are resolved in declaration order each time get() runs, and nothing is cached
    // here, so two calls may yield distinct configuration providers unless the binding is scoped
    // elsewhere. A null result throws NullPointerException.
    return Preconditions.checkNotNull(proxyProvidesRemoteConfig(serializerProvider.get(), localStorageProvider.get(), remoteFeatureConfigProcessorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteFeatureConfigProvider> create(
      Provider<SerializerInterface> serializerProvider, Provider<LocalStorageManager> localStorageProvider,
      Provider<RemoteFeatureConfigProcessor> remoteFeatureConfigProcessorProvider) {
    return new MainModule_ProvidesRemoteConfigFactory(serializerProvider, localStorageProvider, remoteFeatureConfigProcessorProvider);
  }

  /**
   * Delegates directly with no null check; only get() enforces non-null.
   */
  public static RemoteFeatureConfigProvider proxyProvidesRemoteConfig(SerializerInterface serializer, LocalStorageManager localStorage, RemoteFeatureConfigProcessor remoteFeatureConfigProcessor) {
    return MainModule.providesRemoteConfig(serializer, localStorage, remoteFeatureConfigProcessor);
  }
}
