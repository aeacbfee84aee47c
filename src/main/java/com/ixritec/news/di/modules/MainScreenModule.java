/*
 * Builds objects for the home screen. It remembers the HomeView passed to its constructor and
 * hands it to each new HomeScreenPresenter alongside the injected managers, and it creates the
 * MigrationManager from the app's context. Its factories in this package call these methods.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.app.NewsAppInterface;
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
import com.ixritec.news.ui.home.HomeView;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import java.lang.ref.WeakReference;

public class MainScreenModule {

    /**
     * A weak reference, so the module does not keep the view alive; if the view has been
     * collected, get() returns null and the presenter is built with a null view.
     */
    private final WeakReference<HomeView> view;

    public MainScreenModule(HomeView view) {
        this.view = new WeakReference<>(view);
    }

    /**
     * Package-private, reached through the proxy method of
     * MainScreenModule_ProvidesMigrationManagerFactory in the same package.
     */
    MigrationManager providesMigrationManager(NewsAppInterface nai) {
        return new MigrationManager(nai.getContext());
    }

    public HomeScreenPresenter providesMainScreenPresenter(SourcesManager sourcesManager, ConfigurationManager configurationManager, AdManager adManager, UserManager um, TrackingManager trackingManager, MailManager mailManager, FavoritesManager favoritesManager, MigrationManager migrationManager, SourcesInteractor sourcesInteractor, RemoteFeatureConfigProvider configProvider, NotificationsManager notificationsManager) {
        return new HomeScreenPresenter(this.view.get(), sourcesManager, configurationManager, adManager, um, trackingManager, mailManager, favoritesManager, migrationManager, sourcesInteractor, configProvider, notificationsManager);
    }
}
