/*
 * Builds the splash screen's objects: a MigrationManager bound to the application's context, and a
 * SplashScreenPresenter that gets eleven injected collaborators plus the view given at
 * construction. The view is held only through a WeakReference, so keeping this module does not
 * keep the screen alive. The presenter receives whatever view.get() returns at build time, which
 * is null if the view has already been collected. The matching factory classes in this package
 * call these package-private methods, filling the parameters from their providers.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.di.scopes.SplashScreenScope;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.managers.MigrationManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.ReferrerManager;
import com.ixritec.news.managers.SecManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.news.ui.splash.SplashScreenPresenter;
import com.ixritec.news.ui.splash.SplashScreenView;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import java.lang.ref.WeakReference;

@SplashScreenScope
public class SplashScreenModules {

    /**
     * Weak so that a module outliving its screen does not stop the view from being garbage
     * collected.
     */
    private WeakReference<SplashScreenView> view;

    /**
     * The reference is taken once here, so a module instance serves exactly one view.
     */
    public SplashScreenModules(SplashScreenView view) {
        this.view = new WeakReference<>(view);
    }

    /**
     * Each call returns a new MigrationManager built from the app context rather than the view, so
     * it does not depend on the screen staying alive.
     */
    MigrationManager providesMigrationManager(NewsAppInterface newsApp) {
        return new MigrationManager(newsApp.getContext());
    }

    SplashScreenPresenter providesSplashScreenPresenter(SourcesManager sourcesManager,
                                                        ConfigurationManager configurationManager,
                                                        ReferrerManager referrerManager,
                                                        NewsManager newsManager,
                                                        DeepLinkManager deepLinkManager,
                                                        CrashReportingInterface cri,
                                                        SecManager secManager,
                                                        TrackingManager trackingManager,
                                                        MigrationManager migrationManager,
                                                        RemoteFeatureConfigProvider remoteFeatureConfigProvider,
                                                        CloudDataManager cloudDataManager) {
        // The view is read at this moment and passed third, between configurationManager and
        // referrerManager, to match the presenter constructor rather than this method's parameter
        // order.
        return new SplashScreenPresenter(sourcesManager, configurationManager, view.get(), referrerManager, newsManager,
                deepLinkManager, cri, secManager, trackingManager, migrationManager, remoteFeatureConfigProvider,
                cloudDataManager);
    }
}
