/*
 * Produces a LoginPresenter by resolving the user, configuration, cloud data, favorites and
 * tracking managers from their providers and passing them to LoginModule.providesLoginPresenter.
 * The view is supplied by the module from its weak reference. Providers are held unresolved until
 * get, so every call resolves all five again and builds a new presenter through the module; a null
 * result becomes a NullPointerException.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.UserManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.login.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Supplies the view, so presenters from this factory belong to the screen this module was made
   * for.
   */
  private final LoginModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<CloudDataManager> cloudDataManagerProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Providers are stored in the same order as the module method's parameters, which get relies on.
   */
  public LoginModule_ProvidesLoginPresenterFactory(LoginModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CloudDataManager> cloudDataManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.cloudDataManagerProvider = cloudDataManagerProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Providers are queried left to right from user manager to tracking manager; if one throws,
    // the later ones are not resolved and no presenter is built.
    LoginPresenter provided = module.providesLoginPresenter(userManagerProvider.get(), configurationManagerProvider.get(), cloudDataManagerProvider.get(), favoritesManagerProvider.get(), trackingManagerProvider.get());
    // Rejects a null presenter with a NullPointerException rather than returning it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor with these six arguments, typed as Factory<LoginPresenter>.
   */
  public static Factory<LoginPresenter> create(LoginModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CloudDataManager> cloudDataManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new LoginModule_ProvidesLoginPresenterFactory(module, userManagerProvider, configurationManagerProvider, cloudDataManagerProvider, favoritesManagerProvider, trackingManagerProvider);
  }
}
