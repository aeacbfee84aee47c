/*
 * Dagger factory for the CloudConfigurationManager binding, which the static
 * MainModule.providesApiConfigurationManager fulfils with an ApiConfigurationManager. It holds
 * three providers, for the Retrofit Configuration client, local storage and the serializer, and
 * draws from all of them on every get(). No module instance is needed because the provider method
 * is static.
 */
package com.ixritec.news.di.modules;

import com.ixritec.android.client.api.Configuration;
import com.ixritec.news.managers.CloudConfigurationManager;
import com.ixritec.utils.serializers.SerializerInterface;
import com.ixritec.utils.storage.LocalStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesApiConfigurationManagerFactory
    implements Factory<CloudConfigurationManager> {
  /**
   * Supplies the client produced by providesConfigurationApiClient, so resolving it also resolves
   * device config, remote feature config and the token provider.
   */
  private final Provider<Configuration> clientProvider;

  private final Provider<LocalStorageManager> localStorageManagerProvider;

  private final Provider<SerializerInterface> serializerProvider;

  public MainModule_ProvidesApiConfigurationManagerFactory(
      Provider<Configuration> clientProvider,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<SerializerInterface> serializerProvider) {
    this.clientProvider = clientProvider;
    this.localStorageManagerProvider = localStorageManagerProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public CloudConfigurationManager get() {
    // Arguments are fetched in the order client, storage, serializer; a null result becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        MainModule.providesApiConfigurationManager(
            clientProvider.get(),
            localStorageManagerProvider.get(),
            serializerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudConfigurationManager> create(
      Provider<Configuration> clientProvider,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<SerializerInterface> serializerProvider) {
    return new MainModule_ProvidesApiConfigurationManagerFactory(
        clientProvider, localStorageManagerProvider, serializerProvider);
  }

  /** Proxies {@link MainModule#providesApiConfigurationManager(Configuration, LocalStorageManager, SerializerInterface)}. */
  public static CloudConfigurationManager proxyProvidesApiConfigurationManager(
      Configuration client, LocalStorageManager localStorageManager, SerializerInterface serializer) {
    // Bypasses the providers and the null check.
    return MainModule.providesApiConfigurationManager(client, localStorageManager, serializer);
  }
}
