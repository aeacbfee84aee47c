/*
 * Builds a UserManager from local storage, a serializer and the cloud data manager, each fetched
 * from its provider when get runs and passed to ApiModule.userManager. Nothing is cached, so every
 * get call resolves the three dependencies and calls the module again; a null result raises
 * NullPointerException.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.UserManager;
import com.ixritec.utils.serializers.SerializerInterface;
import com.ixritec.utils.storage.LocalStorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_UserManagerFactory implements Factory<UserManager> {
  private final ApiModule module;

  private final Provider<LocalStorageManager> localStorageManagerProvider;

  private final Provider<SerializerInterface> serializerProvider;

  /**
   * Fetched last inside get, after storage and the serializer.
   */
  private final Provider<CloudDataManager> cloudDataManagerProvider;

  public ApiModule_UserManagerFactory(ApiModule module,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<SerializerInterface> serializerProvider,
      Provider<CloudDataManager> cloudDataManagerProvider) {
    this.module = module;
    this.localStorageManagerProvider = localStorageManagerProvider;
    this.serializerProvider = serializerProvider;
    this.cloudDataManagerProvider = cloudDataManagerProvider;
  }

  @Override
  public UserManager get() {
    // The providers are queried left to right in parameter order; an exception from one leaves the
    // later providers untouched and the module method uncalled.
    UserManager provided = module.userManager(localStorageManagerProvider.get(),
        serializerProvider.get(), cloudDataManagerProvider.get());
    // A null manager becomes a NullPointerException instead of being handed to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor with these four arguments.
   */
  public static Factory<UserManager> create(ApiModule module,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<SerializerInterface> serializerProvider,
      Provider<CloudDataManager> cloudDataManagerProvider) {
    return new ApiModule_UserManagerFactory(module, localStorageManagerProvider, serializerProvider,
        cloudDataManagerProvider);
  }
}
