/*
 * Supplies HomeScreenPresenter by resolving eleven dependencies from providers and passing them to
 * providesMainScreenPresenter on the held MainScreenModule, which adds its weakly held HomeView.
 * The factory keeps one provider per dependency and caches nothing. Each get() therefore resolves
 * every provider again and builds a new presenter through the module. A null presenter is turned
 * into a NullPointerException.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.interactors.SourcesInteractor;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.MailManager;
import com.ixritec.news.managers.MigrationManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.managers.UserManager;
import com.ixritec.news.push.NotificationsManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.home.HomeScreenPresenter;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvidesMainScreenPresenterFactory implements Factory<HomeScreenPresenter> {
  /**
   * The module supplies the HomeView; if that view has been collected, the presenter receives
   * null.
   */
  private final MainScreenModule module;

  private final Provider<SourcesManager> sourcesManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<MailManager> mailManagerProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  private final Provider<SourcesInteractor> sourcesInteractorProvider;

  /**
   * Supplies the RemoteFeatureConfigProvider that is passed as the module's configProvider
   * argument.
   */
  private final Provider<RemoteFeatureConfigProvider> featureConfigProvider;

  /**
   * The last argument to the presenter; the module passes it through unchanged.
   */
  private final Provider<NotificationsManager> notificationsManagerProvider;

  /**
   * The parameter order mirrors create() and the module method. Each provider has a distinct type,
   * so swapping two of them fails to compile rather than silently miswiring the presenter.
   */
  public MainScreenModule_ProvidesMainScreenPresenterFactory(MainScreenModule module,
      Provider<SourcesManager> sourcesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider, Provider<AdManager> adManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<TrackingManager> trackingManagerProvider,
      Provider<MailManager> mailManagerProvider, Provider<FavoritesManager> favoritesManagerProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<SourcesInteractor> sourcesInteractorProvider,
      Provider<RemoteFeatureConfigProvider> featureConfigProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    this.module = module;
    this.sourcesManagerProvider = sourcesManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.mailManagerProvider = mailManagerProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.sourcesInteractorProvider = sourcesInteractorProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  @Override
  public HomeScreenPresenter get() {
    // Arguments are resolved left to right in the module's parameter order: sources,
    // configuration, ads, user, tracking, mail, favorites, migration, sources interactor, remote
    // feature config, then notifications. A provider that throws stops construction before the
    // presenter exists.
    return Preconditions.checkNotNull(module.providesMainScreenPresenter(sourcesManagerProvider.get(), configurationManagerProvider.get(), adManagerProvider.get(), userManagerProvider.get(), trackingManagerProvider.get(), mailManagerProvider.get(), favoritesManagerProvider.get(), migrationManagerProvider.get(), sourcesInteractorProvider.get(), featureConfigProvider.get(), notificationsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry that only forwards to the constructor; callers use it to obtain the factory typed
   * as Factory<HomeScreenPresenter>.
   */
  public static Factory<HomeScreenPresenter> create(MainScreenModule module,
      Provider<SourcesManager> sourcesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider, Provider<AdManager> adManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<TrackingManager> trackingManagerProvider,
      Provider<MailManager> mailManagerProvider, Provider<FavoritesManager> favoritesManagerProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<SourcesInteractor> sourcesInteractorProvider,
      Provider<RemoteFeatureConfigProvider> featureConfigProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    return new MainScreenModule_ProvidesMainScreenPresenterFactory(module, sourcesManagerProvider, configurationManagerProvider, adManagerProvider, userManagerProvider, trackingManagerProvider, mailManagerProvider, favoritesManagerProvider, migrationManagerProvider, sourcesInteractorProvider, featureConfigProvider, notificationsManagerProvider);
  }
}
