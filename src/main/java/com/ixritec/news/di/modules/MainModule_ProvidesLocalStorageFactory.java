/*
 * Dagger factory for LocalStorageManager that calls the module's instance method with the
 * serializer from its provider and the app Context.
 */
package com.ixritec.news.di.modules;

import com.ixritec.utils.serializers.SerializerInterface;
import com.ixritec.utils.storage.LocalStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesLocalStorageFactory implements Factory<LocalStorageManager> {
  private final MainModule module;

  private final Provider<SerializerInterface> serializerProvider;

  public MainModule_ProvidesLocalStorageFactory(
      MainModule module, Provider<SerializerInterface> serializerProvider) {
    this.module = module;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public LocalStorageManager get() {
    // Device config, tokens, text, referrers, remote config and both configuration managers are
    // built on local storage, and each get() here constructs a new LocalStorageManager; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesLocalStorage(serializerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalStorageManager> create(
      MainModule module, Provider<SerializerInterface> serializerProvider) {
    return new MainModule_ProvidesLocalStorageFactory(module, serializerProvider);
  }
}
