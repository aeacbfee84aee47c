/*
 * Holds the app's dependency graph as a chain: a root component built from MainModule and
 * TrackingModule, an API component made from the root, and screen components made from the API
 * component. onCreate sets up the database and notifications, builds the root and API components,
 * then starts the cloud backend if remote config has already been loaded once. Screens, receivers
 * and the push service call the create methods, which mostly build a fresh component on each call
 * from whatever API component is current. Only the home screen and settings components are kept,
 * so news lists and later lookups can reach them. Both are dropped by their release methods or
 * when the graph is rebuilt.
 */
package com.ixritec.news.app;

import android.app.Application;
import android.content.Context;

import com.ixritec.news.db.schema.IxritecGeneratedDatabaseHolder;
import com.ixritec.news.di.components.ApiComponent;
import com.ixritec.news.di.components.ArticleDetailsComponent;
import com.ixritec.news.di.components.ArticleDetailsScreenComponent;
import com.ixritec.news.di.components.BroadcastReceiverComponent;
import com.ixritec.news.di.components.DaggerMainComponent;
import com.ixritec.news.di.components.GalleryComponent;
import com.ixritec.news.di.components.LoginComponent;
import com.ixritec.news.di.components.MainComponent;
import com.ixritec.news.di.components.MainScreenComponent;
import com.ixritec.news.di.components.NewsListComponent;
import com.ixritec.news.di.components.NotificationActionsComponent;
import com.ixritec.news.di.components.PushReceiverComponent;
import com.ixritec.news.di.components.SearchComponent;
import com.ixritec.news.di.components.SettingsComponent;
import com.ixritec.news.di.components.SourceComponent;
import com.ixritec.news.di.components.SourcesSelectorComponent;
import com.ixritec.news.di.components.SplashScreenComponent;
import com.ixritec.news.di.components.TermsScreenComponent;
import com.ixritec.news.di.modules.ArticleDetailsModule;
import com.ixritec.news.di.modules.GalleryModule;
import com.ixritec.news.di.modules.LoginModule;
import com.ixritec.news.di.modules.MainModule;
import com.ixritec.news.di.modules.MainScreenModule;
import com.ixritec.news.di.modules.NewsListModule;
import com.ixritec.news.di.modules.PushServiceReceiverModule;
import com.ixritec.news.di.modules.SearchModule;
import com.ixritec.news.di.modules.SettingsModule;
import com.ixritec.news.di.modules.SourceModule;
import com.ixritec.news.di.modules.SourcesSelectorModule;
import com.ixritec.news.di.modules.SplashScreenModules;
import com.ixritec.news.di.modules.TermsScreenModule;
import com.ixritec.news.di.modules.TrackingModule;
import com.ixritec.news.push.NotificationUtils;
import com.ixritec.news.push.PushServiceInterface;
import com.ixritec.news.ui.article.ArticleDetailsView;
import com.ixritec.news.ui.gallery.GalleryView;
import com.ixritec.news.ui.home.HomeView;
import com.ixritec.news.ui.home.NewsListView;
import com.ixritec.news.ui.login.LoginView;
import com.ixritec.news.ui.search.SearchScreenView;
import com.ixritec.news.ui.settings.SettingsActivity;
import com.ixritec.news.ui.source.SourceView;
import com.ixritec.news.ui.sources.SourcesSelectorView;
import com.ixritec.news.ui.splash.SplashScreenView;
import com.ixritec.news.ui.terms.TermsView;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * The application: holds the dependency graph (the root, the API component under it, and the
 * screen components that outlive one screen) and starts what every entry point needs.
 */
public class NewsApp extends Application implements NewsAppInterface {

    /**
     * Set when the class is loaded and set again at the start of onCreate. Being static, any class
     * can read it without the application instance.
     */
    public static double startAt = getCurrentTime();

    /**
     * The four component fields are volatile, so a component assigned on one thread is visible to
     * any thread that reads the field afterwards.
     */
    private volatile MainComponent mainComponent;
    private volatile ApiComponent apiComponent;
    /**
     * Kept so news lists nest under the home screen's component. It is null until a home screen or
     * news list creates it, and again after a release or a rebuild.
     */
    private volatile MainScreenComponent mainScreenComponent;
    /**
     * Kept so getSettingsComponent can hand out the settings screen's component. It is null before
     * createSettingsComponent, after releaseSettingsComponent and after a rebuild.
     */
    private volatile SettingsComponent settingsComponent;

    /**
     * Seconds, as the start-up log reads it.
     */
    public static double getCurrentTime() {
        // Dividing by 1000.0 rather than 1000 keeps the fraction: 1,500 ms gives 1.5, not 1.
        return System.currentTimeMillis() / 1000.0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the class-load value so that startAt marks onCreate itself.
        startAt = getCurrentTime();
        // The database is set up before any component that may reach it is built.
        FlowManager.init(new FlowConfig.Builder(this)
                .addDatabaseHolder(IxritecGeneratedDatabaseHolder.class)
                .build());
        NotificationUtils.init(this);
        // Must run before the config check below, which reads mainComponent and apiComponent; both
        // are null until this call.
        recreateMainComponents();
        // The splash starts the cloud backend once remote config is first loaded; on later
        // starts it is started here.
        if (mainComponent.getConfigManager().isRemoteFeaturesConfigCompleted()) {
            apiComponent.getCloudDataManager().init();
        }
    }

    @Override
    public Context getContext() {
        // The application itself serves as the Context, and it lives as long as the process.
        return this;
    }

    @Override
    public void createApiComponent() {
        // Replaces only the API component under the current root. The cached home and settings
        // components still hang off the previous API component until they are released or
        // recreated.
        apiComponent = mainComponent.plus();
    }

    /**
     * Rebuilds the root, which reads the remote config and token once, and everything under it.
     */
    public void recreateMainComponents() {
        mainComponent = DaggerMainComponent.builder()
                .mainModule(new MainModule(this))
                .trackingModule(new TrackingModule())
                .build();
        // The API component is rebuilt from the new root at once, so the create methods below
        // never use a component from the old root.
        apiComponent = mainComponent.plus();
        // The cached screen components are cleared because they hang off the old API component.
        // The next home screen, news list or settings screen builds new ones.
        mainScreenComponent = null;
        settingsComponent = null;
    }

    public RemoteFeatureConfigProvider getRemoteFeatureConfig() {
        // Reads from the current root, so after a rebuild this returns the new root's provider.
        return mainComponent.getRemoteConfig();
    }

    public SplashScreenComponent createSplashScreenComponent(SplashScreenView view) {
        return apiComponent.plus(new SplashScreenModules(view));
    }

    public TermsScreenComponent createTermsScreenComponent(TermsView view) {
        return apiComponent.plus(new TermsScreenModule(view));
    }

    public MainScreenComponent createMainScreenComponent(HomeView view) {
        // Stored before returning, so any news list created afterwards nests under this home
        // view's component. A second call replaces the first.
        mainScreenComponent = apiComponent.plus(new MainScreenModule(view));
        return mainScreenComponent;
    }

    public void releaseMainScreenComponent() {
        // After this, the next news list builds its own home component with a null view.
        mainScreenComponent = null;
    }

    /**
     * News lists live under the home screen's component; a list hosted elsewhere gets one of its
     * own, without a home view.
     */
    public NewsListComponent createNewsListComponents(NewsListView view) {
        if (mainScreenComponent == null) {
            // The component made here is kept, so later lists share it until a release, a rebuild
            // or a real home screen replaces it.
            mainScreenComponent = apiComponent.plus(new MainScreenModule(null));
        }
        // Each call makes a new list component, even when several lists share one home component.
        return mainScreenComponent.plus(new NewsListModule(view));
    }

    public ArticleDetailsScreenComponent createArticleDetailsScreenComponent() {
        // Uses ApiComponent's no-argument plus, not the root's, which yields an ApiComponent.
        // Nothing is cached.
        return apiComponent.plus();
    }

    public ArticleDetailsComponent createArticleDetailsComponents(ArticleDetailsView view) {
        // A sibling of the article details screen component rather than a child of it; each call
        // builds a new one.
        return apiComponent.plus(new ArticleDetailsModule(view));
    }

    public SettingsComponent createSettingsComponent(SettingsActivity activity) {
        // Kept for getSettingsComponent; a second call replaces the first.
        settingsComponent = apiComponent.plus(new SettingsModule(activity));
        return settingsComponent;
    }

    public SettingsComponent getSettingsComponent() {
        // Null unless createSettingsComponent has run with no release or rebuild since.
        return settingsComponent;
    }

    public void releaseSettingsComponent() {
        settingsComponent = null;
    }

    public SourceComponent createSourceComponent(SourceView view) {
        // This and the screen methods after it build a new component on each call and keep no
        // reference to it.
        return apiComponent.plus(new SourceModule(view));
    }

    public SearchComponent createSearchComponent(SearchScreenView view) {
        return apiComponent.plus(new SearchModule(view));
    }

    public GalleryComponent createGalleryComponent(GalleryView view) {
        return apiComponent.plus(new GalleryModule(view));
    }

    public SourcesSelectorComponent getSourcesSelectorComponent(SourcesSelectorView view) {
        // Despite the get prefix, this creates a new component on each call, like the methods
        // around it.
        return apiComponent.plus(new SourcesSelectorModule(view));
    }

    public LoginComponent createLoginComponent(LoginView view) {
        return apiComponent.plus(new LoginModule(view));
    }

    public BroadcastReceiverComponent createBroadcastReceiverComponent() {
        // Receivers and notification actions get their components through dedicated ApiComponent
        // methods that take no module.
        return apiComponent.plusReceiver();
    }

    public NotificationActionsComponent createNotificationActionsComponent() {
        return apiComponent.plusNotifActions();
    }

    public PushReceiverComponent createPushReceiverComponent(PushServiceInterface service) {
        // The service is wrapped in a module, so each call yields a component bound to that
        // service instance.
        return apiComponent.plus(new PushServiceReceiverModule(service));
    }
}
