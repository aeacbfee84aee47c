/*
 * Supplies SecManager by resolving six dependencies (app, Securifier, configuration manager,
 * device configuration manager, Token API and tracking manager) and passing them to
 * ApiModule.providesSecManager. Every get() resolves all six again in that fixed order and keeps
 * no instance between calls. create() and the constructor take identical arguments and only store
 * them, so any change to the module method's parameters must be mirrored in the fields, both
 * signatures and the get() call.
 */
package com.ixritec.news.di.modules;

import com.ixritec.android.client.api.Token;
import com.ixritec.android.client.utils.Securifier;
import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DeviceConfigManager;
import com.ixritec.news.managers.SecManager;
import com.ixritec.news.tracking.TrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SecManager; the module method, not this class, puts the arguments into the
 * constructor's order.
 */
public final class ApiModule_ProvidesSecManagerFactory implements Factory<SecManager> {
  /**
   * The module's providesSecManager builds the object; it is held so each get() can call it.
   */
  private final ApiModule module;

  private final Provider<NewsAppInterface> appProvider;

  private final Provider<Securifier> securifierProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<DeviceConfigManager> deviceConfigManagerProvider;

  /**
   * The Token API client reaches SecManager only through this provider.
   */
  private final Provider<Token> tokenApiProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public ApiModule_ProvidesSecManagerFactory(ApiModule module,
      Provider<NewsAppInterface> appProvider,
      Provider<Securifier> securifierProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DeviceConfigManager> deviceConfigManagerProvider,
      Provider<Token> tokenApiProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.securifierProvider = securifierProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.deviceConfigManagerProvider = deviceConfigManagerProvider;
    this.tokenApiProvider = tokenApiProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public SecManager get() {
    // The six providers are called left to right before the module runs. A provider that throws
    // stops the chain, and no SecManager is built.
    SecManager provided = module.providesSecManager(appProvider.get(),
        securifierProvider.get(), configurationManagerProvider.get(),
        deviceConfigManagerProvider.get(), tokenApiProvider.get(), trackingManagerProvider.get());
    // The module method is not @Nullable, so returning null from it is reported here as a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor with the same argument order, typed as
   * Factory<SecManager>.
   */
  public static Factory<SecManager> create(ApiModule module,
      Provider<NewsAppInterface> appProvider,
      Provider<Securifier> securifierProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DeviceConfigManager> deviceConfigManagerProvider,
      Provider<Token> tokenApiProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new ApiModule_ProvidesSecManagerFactory(module, appProvider, securifierProvider,
        configurationManagerProvider, deviceConfigManagerProvider, tokenApiProvider,
        trackingManagerProvider);
  }
}
