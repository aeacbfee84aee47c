/*
 * Drives the splash screen's start-up by running a chain of set-up steps and then sending the user
 * to a deep-linked article or the next screen. The steps are remote feature config, remote ads
 * config, API token, sources, legacy favorites migration, default source and terms. setupApp reads
 * ConfigurationManager flags in order and starts the first pending async step. Each success
 * handler stores its flag and calls notifySetupComplete, which runs handleStartup once
 * applicationSetupIsCompleted holds. Package-private entry points continue the chain:
 * onRemoteConfigLoadedAndDependenciesRefreshed re-runs setupApp, and onTokenCreatedAndAppPrepared
 * starts sources or migration. Requests run off the main thread and deliver results on it.
 */
package com.ixritec.news.ui.splash;

import android.util.Log;

import com.ixritec.android.client.RetryWithDelay;
import com.ixritec.android.client.RetryWithDelay2;
import com.ixritec.android.client.entities.response.NewsAppConfiguration;
import com.ixritec.android.client.entities.response.NewsListResponse;
import com.ixritec.android.client.entities.response.SourcesResponse;
import com.ixritec.android.client.entities.response.TokenResponse;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.ixritec.entities.remote.RemoteFeatureConfig;
import com.ixritec.news.BuildConfig;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.managers.MigrationManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.ReferrerManager;
import com.ixritec.news.managers.SecManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.models.DeepLinkObject;
import com.ixritec.news.models.StartupArguments;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.news.ui.base.BaseNewsPresenter;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.tracking.events.BehaviorEvents;
import com.ixritec.tracking.events.ScreenEvents;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class SplashScreenPresenter extends BaseNewsPresenter<SplashScreenView> {
    private static final String TAG = "SPLASH_ACT";
    /**
     * Step keys handed to notifySetupComplete; in this class they only label entries in
     * settingsSetup.
     */
    private static final String MIGRATION_SETUP_COMPLETED = "migration_setup_completed";
    private static final String SOURCES_SETUP_COMPLETED = "sources_setup_completed";
    private static final String CONFIG_SETUP_COMPLETED = "configuration_setup_completed";
    private static final String TOKEN_SETUP_COMPLETED = "app_token_setup_completed";
    private static final String SCREEN_NAME = "splash";
    private final SourcesManager sourcesManager;
    private final DeepLinkManager deepLinkManager;
    private final NewsManager newsManager;
    private final ConfigurationManager configManager;
    private final SecManager secManager;
    private final CloudDataManager cloudDataManager;
    private final CrashReportingInterface crashReporting;
    private final MigrationManager migrationManager;
    private final ReferrerManager referrerManager;
    private final RemoteFeatureConfigProvider remoteFeatureConfigProvider;
    private final TrackingManager trackingManager;
    /**
     * RxJava 1 subscriptions for the remote config, token and legacy favorites requests, kept so
     * unbind can unsubscribe them.
     */
    private Subscription fetchConfigSubscription;
    private Subscription setupTokenSubscription;
    private Subscription legacyFavoritesSubscription;
    /**
     * RxJava 2 disposables for the sources, deep-link article and favorites-by-id requests,
     * disposed in unbind.
     */
    private Disposable fetchSourcesDisposable;
    private Disposable fetchArticleDisposable;
    private Disposable fetchNewFavoritesByIdDisposable;
    /**
     * notifySetupComplete stores each step key here as true. Whether set-up is complete is decided
     * by applicationSetupIsCompleted from ConfigurationManager state, not from this map.
     */
    private Map<String, Boolean> settingsSetup = new HashMap<>();

    public SplashScreenPresenter(SourcesManager sourcesManager,
                                 ConfigurationManager configManager,
                                 SplashScreenView view,
                                 ReferrerManager referrerManager,
                                 NewsManager newsManager,
                                 DeepLinkManager deepLinkManager,
                                 CrashReportingInterface crashReporting,
                                 SecManager secManager,
                                 TrackingManager trackingManager,
                                 MigrationManager migrationManager,
                                 RemoteFeatureConfigProvider remoteFeatureConfigProvider,
                                 CloudDataManager cloudDataManager) {

        super(view);
        this.sourcesManager = sourcesManager;
        this.configManager = configManager;
        this.referrerManager = referrerManager;
        this.newsManager = newsManager;
        this.deepLinkManager = deepLinkManager;
        this.crashReporting = crashReporting;
        this.secManager = secManager;
        this.trackingManager = trackingManager;
        this.migrationManager = migrationManager;
        this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
        this.cloudDataManager = cloudDataManager;
    }

    /**
     * Any failure fetching the deep-linked article is reported and then falls back to proceedNext,
     * so a bad link still lets start-up reach the next screen.
     */
    private void onDeepLinkArticleFailed(Throwable throwable) throws Exception {
        Log.d(TAG, "proceedToDeepLinkTarget LINK_TYPE_ARTICLE failed" + throwable.getMessage());
        crashReporting.reportCaughtException(throwable);
        proceedNext();
    }

    /**
     * A null response does nothing: loading stays shown and no error appears. The token is saved
     * before notifySetupComplete so that getToken() is non-null when the completeness check runs;
     * only then is the view asked to recreate dependencies and proceed.
     */
    private void onApiTokenReceived(StartupArguments startupArguments, TokenResponse tokenResponse) {
        if (tokenResponse != null) {
            configManager.saveToken(tokenResponse.getToken());
            notifySetupComplete(TOKEN_SETUP_COMPLETED, startupArguments);
            getView().recreateDependenciesAndProceed(startupArguments);
        }
    }

    /**
     * Reached once RetryWithDelay stops resubscribing. The view hides loading and shows a token
     * error carrying the arguments, and onUserAcceptedToRetryTokenCreation can start setupApiToken
     * again.
     */
    private void onApiTokenFailed(StartupArguments startupArguments, Throwable throwable) {
        Log.e(TAG, "setupApiToken failed" + throwable.getMessage());
        crashReporting.log("Failed to get Api Token after several trials");
        crashReporting.reportCaughtException(throwable);
        getView().hideLoading();
        getView().showTokenError(startupArguments);
    }

    /**
     * The fetched configuration object is not read here; only the saved-config flag is written
     * before the step is reported.
     */
    private void onRemoteConfigLoaded(StartupArguments startupArguments, NewsAppConfiguration newsAppConfig) {
        configManager.saveRemoteConfigSetupLoadedConfig();
        notifySetupComplete(CONFIG_SETUP_COMPLETED, startupArguments);
    }

    /**
     * Shows the error without start-up arguments. While the ads flag stays unset, a later setupApp
     * run sends the request again.
     */
    private void onRemoteConfigFailed(Throwable throwable) {
        Log.e(TAG, "setupRemoteConfig failed" + throwable.getMessage());
        crashReporting.log("Failed to get sources");
        crashReporting.reportCaughtException(throwable);
        getView().hideLoading();
        getView().showError();
    }

    /**
     * Start-up may continue only when every check holds. Sources count as set up whenever
     * isMultiCountry() is true. The terms check uses equals, so an accepted version of 2 against a
     * latest of 3 keeps set-up incomplete; getLatestAcceptedTermsVersion() must not return null.
     */
    private boolean applicationSetupIsCompleted() {
        return isSourcesSetupComplete() &&
                configManager.isAppRemoteAdsSettingCompleted() &&
                configManager.isMigrationComplete() &&
                configManager.isRemoteFeaturesConfigCompleted() &&
                configManager.getToken() != null && configManager.isDefaultSourceLoaded() &&
                configManager.getLatestAcceptedTermsVersion().equals(configManager.getLatestTermsVersion());
    }

    /**
     * Marks the default source as stored, then runs setupApp again to take the next pending step.
     * With none left, the set-up is complete and start-up goes on.
     */
    private void onDefaultSourceLoaded(StartupArguments startupArguments, Source defaultSource) throws Exception {
        // Set first, because setupApp checks isDefaultSourceLoaded() and would otherwise fetch the
        // source again.
        configManager.markDefaultSourceLoaded();
        setupApp(startupArguments);
        // Reuses the ConfigurationManager key. handleStartup runs from here only if terms are
        // already accepted and every other check passes.
        notifySetupComplete(ConfigurationManager.DEFAULT_SOURCE_SETUP_COMPLETE, startupArguments);
    }

    /**
     * The subscription is not stored, so unbind does not cancel it. Results pass through
     * filterInactiveViewPredicate and reach the handlers on the main thread.
     */
    private void fetchDefaultSource(StartupArguments startupArguments) {
        sourcesManager.fetchDefaultSource()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(filterInactiveViewPredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(defaultSource -> onDefaultSourceLoaded(startupArguments, defaultSource),
                        error -> onDefaultSourceFailed(startupArguments, error));
    }

    /**
     * Used by single-country builds once a token exists. Loading is shown before the request, and
     * onSourcesFetchFailed sees an error only after RetryWithDelay2 stops resubscribing.
     */
    private void fetchSources(StartupArguments startupArguments) {
        getView().showLoading();
        fetchSourcesDisposable = sourcesManager
                .fetchRemoteSources()
                .retryWhen(new RetryWithDelay2(4, 400))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sourcesResponse -> onSourcesFetched(startupArguments, sourcesResponse),
                        throwable -> onSourcesFetchFailed(startupArguments, throwable));
    }

    /**
     * Only logs the failure and shows the error with the start-up arguments; loading is not hidden
     * here.
     */
    private void onDefaultSourceFailed(StartupArguments startupArguments, Throwable throwable) throws Exception {
        Log.e(TAG, "fetchDefaultSource failed" + throwable.getMessage());
        getView().showError(startupArguments);
    }

    private void grabArticlesIntoFavorites(List<NewsItem> mostRecentFavorites,
                                           StartupArguments startupArguments) {
        // Builds a comma-separated id list with no trailing comma, so ids 12, 7 and 30 give
        // 12,7,30, and one request then fetches them all.
        StringBuilder stringBuilder = new StringBuilder();
        for (NewsItem newsItem : mostRecentFavorites) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(newsItem.getArticleId());
        }
        String articleCsvIdList = stringBuilder.toString();

        crashReporting.breadCrumb("Migration", "Getting new article by id");

        // Success and failure both end in onMigrationComplete, so favorites that cannot be fetched
        // are not added, and start-up still goes on.
        fetchNewFavoritesByIdDisposable = newsManager.getArticlesById(articleCsvIdList)
                .retryWhen(new RetryWithDelay2(2, 200))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListResponse -> onFavoriteArticlesFetched(startupArguments, newsListResponse),
                        throwable -> onFavoriteArticlesFetchFailed(startupArguments, throwable));
    }

    /**
     * DeepLinkManager parses the raw link string into an object whose type decides the route.
     */
    private void handleDeepLink(String deepLink) {
        DeepLinkObject deepLinkObject = deepLinkManager.getDeepLinkObject(deepLink);
        proceedToDeepLinkTarget(deepLinkObject);
    }

    /**
     * Picks one link source in priority order: app link data, then the explicit deep link, then a
     * referrer deep link. With none of them, proceedNext opens the normal next screen.
     */
    private void handleStartup(StartupArguments startupArguments) {
        if (startupArguments.getAppLinkData() != null) {
            handleDeepLink(startupArguments.getAppLinkData().toString());
        } else if (startupArguments.getDeepLink() != null) {
            handleDeepLink(startupArguments.getDeepLink());
        } else if (referrerManager.hasReferrerDeepLink()) {
            handleDeepLink(referrerManager.getReferrerDeepLink());
        } else {
            proceedNext();
        }
    }

    /**
     * The response body is not used; the step is reported and migration starts next.
     */
    private void onSourcesFetched(StartupArguments startupArguments, SourcesResponse sourcesResponse) throws Exception {
        notifySetupComplete(SOURCES_SETUP_COMPLETED, startupArguments);
        setupMigration(startupArguments);
    }

    /**
     * A true isMultiCountry() bypasses the stored flag, so multi-country set-up never waits on
     * fetchSources.
     */
    private boolean isSourcesSetupComplete() {
        return isMultiCountry() ||
                configManager.isSourcesSetupComplete();
    }

    /**
     * The view check stops a failure that arrives after the screen is destroyed from touching the
     * view.
     */
    private void onSourcesFetchFailed(StartupArguments startupArguments, Throwable throwable) throws Exception {
        Log.e(TAG, "fetchSources failed " + throwable.getMessage());
        crashReporting.log("Error retrieving sources");
        crashReporting.reportCaughtException(throwable);
        throwable.printStackTrace();
        if (!isViewDestroyed()) {
            getView().hideLoading();
            getView().showError(startupArguments);
        }
    }

    /**
     * There is no subscribeOn, so the fetch runs wherever the provider schedules it. The result
     * moves to the main thread before the inactive-view filter. The subscription is not stored, so
     * unbind does not cancel it.
     */
    private void loadRemoteFeatureConfig(StartupArguments startupArguments) {
        remoteFeatureConfigProvider.fetchAndProcessRemoteConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(filterInactiveViewPredicate())
                .subscribe(remoteFeatureConfig -> onRemoteFeatureConfigLoaded(startupArguments, remoteFeatureConfig),
                        throwable -> onRemoteFeatureConfigFailed(startupArguments, throwable));
    }

    /**
     * Every returned item is added to favorites before migration is marked done; ids missing from
     * the response are simply not added.
     */
    private void onFavoriteArticlesFetched(StartupArguments startupArguments, NewsListResponse newsListResponse) throws Exception {
        crashReporting.breadCrumb("Migration", "Got new articles by id");
        for (NewsItem newsItem : newsListResponse.getItems()) {
            newsManager.addToFavorites(newsItem);
        }
        trackingManager.track(new BehaviorEvents.MigratedFavorites());
        onMigrationComplete(startupArguments);
    }

    /**
     * Marks migration as done; if setup is still incomplete, the chain goes on through the remote feature config load.
     */
    private void onMigrationComplete(StartupArguments startupArguments) {
        // The flag is set before notifySetupComplete so its completeness check already counts
        // migration as done.
        configManager.setMigrationComplete();
        notifySetupComplete(MIGRATION_SETUP_COMPLETED, startupArguments);
        if (!applicationSetupIsCompleted()) {
            loadRemoteFeatureConfig(startupArguments);
        }
    }

    /**
     * No scheduler operators are applied, so the legacy favorites arrive on whatever thread
     * migrationManager uses. A failure still completes migration.
     */
    private void migrateFavorites(StartupArguments startupArguments) {
        legacyFavoritesSubscription = migrationManager.fetchLegacyFavorites()
                .subscribe(legacyFavorites -> onLegacyFavoritesFetched(startupArguments, legacyFavorites),
                        throwable -> onLegacyFavoritesFailed(startupArguments, throwable));

    }


    /**
     * Every step reports here. handleStartup runs only when applicationSetupIsCompleted holds, so
     * routing is triggered by whichever step finishes last.
     */
    private void notifySetupComplete(String step, StartupArguments startupArguments) {
        settingsSetup.put(step, true);
        if (applicationSetupIsCompleted()) {
            handleStartup(startupArguments);
        }
    }

    /**
     * A failed by-id fetch still completes migration, so favorites never hold start-up back.
     */
    private void onFavoriteArticlesFetchFailed(StartupArguments startupArguments, Throwable throwable) throws Exception {
        Log.e(TAG, "grabArticlesIntoFavorites failed" + throwable.getMessage());
        crashReporting.breadCrumb("Migration", "Failed to get new favorite articles by id");
        crashReporting.reportCaughtException(throwable);
        onMigrationComplete(startupArguments);
    }

    /**
     * Only article links fetch content; every other link type goes straight to proceedNext.
     */
    private void proceedToDeepLinkTarget(DeepLinkObject deepLinkObject) {
        String deepLinkType = deepLinkObject.getDeepLinkType();
        switch (deepLinkType) {
            case DeepLinkManager.LINK_TYPE_ARTICLE:

                // The article id is passed as-is to the same by-id call that the favorites
                // migration uses with a comma list.
                fetchArticleDisposable = newsManager.getArticlesById(deepLinkObject.getArticleId())
                        .retryWhen(new RetryWithDelay2(2, 400))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(newsListResponse -> onDeepLinkArticleFetched(newsListResponse),
                                throwable -> onDeepLinkArticleFailed(throwable));
                break;
            default:
                proceedNext();
                break;
        }
    }

    /**
     * The config object is not read here. After the flag is set the view recreates dependencies,
     * and onRemoteConfigLoadedAndDependenciesRefreshed re-runs setupApp, which then passes its
     * first check.
     */
    private void onRemoteFeatureConfigLoaded(StartupArguments startupArguments, RemoteFeatureConfig remoteFeatureConfig) throws Exception {
        configManager.setRemoteFeaturesConfigCompleted();
        getView().recreateDependenciesAfterLoadingRemoteConfigs(startupArguments);
    }

    private void registerNotifications() {
        getView().registerPushNotifications();
    }

    /**
     * The error is shown only while the view is available; onUserAcceptedRetryingRemoteConfig can
     * start the load again.
     */
    private void onRemoteFeatureConfigFailed(StartupArguments startupArguments, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        Log.e(TAG, "loadRemoteFeatureConfig failed" + throwable.getMessage());
        if (isViewAvailable()) {
            getView().showRemoteConfigError(startupArguments);
        }
    }

    /**
     * Starts the first pending step, then waits for its callback to re-enter. Remote feature
     * config comes first and returns early; the terms branch below reads that config. The ads
     * config request is not exclusive: it is fired and the checks below still run, so it can
     * overlap with the token request.
     */
    private void setupApp(StartupArguments startupArguments) {
        getView().showLoading();

        if (!configManager.isRemoteFeaturesConfigCompleted()) {
            loadRemoteFeatureConfig(startupArguments);
            return;
        }

        if (!configManager.isAppRemoteAdsSettingCompleted()) {
            setupRemoteConfig(startupArguments);
        }

        // From here the branches are exclusive, one per call: token, then migration, then default
        // source, then terms.
        if (configManager.getToken() == null) {
            setupApiToken(startupArguments);
        } else if (!configManager.isMigrationComplete()) {
            setupMigration(startupArguments);
        } else if (sourcesManager.getLocallyFilteredDefaultSource() == null ||
                !configManager.isDefaultSourceLoaded())

        { //We didn't store the Default Source in DB yet
            // The source is also fetched again when the locally filtered default source is null,
            // even if the loaded flag is set.
            fetchDefaultSource(startupArguments);
        } else if (!configManager.getLatestAcceptedTermsVersion()
                .equals(configManager.getLatestTermsVersion())) {
            //terms not accepted yet
            String termsLatestVersion = remoteFeatureConfigProvider.getRemoteFeatureConfig().termsLatestVersion;
            // The terms screen opens only when the remote config names a non-empty latest version;
            // a null or empty value reloads the remote feature config instead.
            if (termsLatestVersion != null &&
                    !termsLatestVersion.isEmpty()) {
                showTermsScreen();
            } else {
                loadRemoteFeatureConfig(startupArguments);
            }
        }
    }

    /**
     * Without a legacy database there is nothing to migrate, so the step completes at once.
     */
    private void setupMigration(StartupArguments startupArguments) {
        if (!migrationManager.doesDatabaseExist()) {
            onMigrationComplete(startupArguments);
        } else {
            crashReporting.breadCrumb("Migration", "Started");
            migrateFavorites(startupArguments);
        }
    }

    /**
     * RxJava 1 chain: results are filtered for an inactive view on the worker thread before moving
     * to the main thread. The failure handler runs once RetryWithDelay stops.
     */
    private void setupRemoteConfig(StartupArguments startupArguments) {
        fetchConfigSubscription = configManager.getCloudConfigManager()
                .fetchConfiguration()
                .retryWhen(new RetryWithDelay(2, 400))
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .filter(filterInactiveView())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(newsAppConfig -> onRemoteConfigLoaded(startupArguments, newsAppConfig),
                        throwable -> onRemoteConfigFailed(throwable));
    }


    /**
     * True only for multi-country builds whose sources set-up flag is not yet set. It is checked
     * through BuildConfig.MULTI_COUNTRY directly.
     */
    private boolean shouldOpenSourcesSelector() {
        return BuildConfig.MULTI_COUNTRY && !configManager.isSourcesSetupComplete();
    }

    private void showTermsScreen() {
        if (getView() != null) {
            getView().showTermsScreen();
        }
    }


    /**
     * A null or empty list counts as nothing to migrate and completes the step.
     */
    private void onLegacyFavoritesFetched(StartupArguments startupArguments, List<NewsItem> legacyFavorites) {
        if (legacyFavorites != null && legacyFavorites.size() > 0) {
            crashReporting.breadCrumb("Migration", "Found legacy favorites");
            grabArticlesIntoFavorites(legacyFavorites, startupArguments);
        } else {
            crashReporting.breadCrumb("Migration", "Found no legacy favorites");
            onMigrationComplete(startupArguments);
        }
    }

    private void onLegacyFavoritesFailed(StartupArguments startupArguments, Throwable throwable) {
        Log.e(TAG, "migrateFavorites failed" + throwable.getMessage());
        crashReporting.breadCrumb("Migration", "Failed to legacy favorites");
        crashReporting.reportCaughtException(throwable);
        onMigrationComplete(startupArguments);
    }

    /**
     * Only the first returned item is opened, with a null referrer; an empty response falls back
     * to proceedNext.
     */
    private void onDeepLinkArticleFetched(NewsListResponse newsListResponse) throws Exception {
        if (newsListResponse.getItems().size() > 0) {
            getView().proceedToNewsListThenItem(newsListResponse.getItems().get(0), null, shouldOpenSourcesSelector());
        } else {
            proceedNext();
        }
    }


    /**
     * Records the step and checks completion again. Routing happens only if
     * applicationSetupIsCompleted now holds, including the accepted terms version matching the
     * latest.
     */
    public void onTermsAccepted(StartupArguments startupArguments) {
        notifySetupComplete(ConfigurationManager.DEFAULT_SOURCE_SETUP_COMPLETE, startupArguments);
    }

    /**
     * Initialises cloud data and resends the push token, then re-enters setupApp, which moves on
     * to the next pending step now that the remote features flag is set.
     */
    void onRemoteConfigLoadedAndDependenciesRefreshed(StartupArguments startupArguments) {
        cloudDataManager.init();
        cloudDataManager.resendPushToken();
        setupApp(startupArguments);
    }

    void onScreenIsFinishing() {
        trackingManager.track(new ScreenEvents.EndScreenEvent(SCREEN_NAME));
    }

    /**
     * Multi-country builds skip fetchSources and go straight to migration; other builds fetch
     * sources first, and that success starts migration.
     */
    void onTokenCreatedAndAppPrepared(StartupArguments startupArguments) {
        if (isMultiCountry()) {
            setupMigration(startupArguments);
        } else {
            fetchSources(startupArguments);
        }
    }

    void onUserAcceptedRetryingRemoteConfig(StartupArguments startupArguments) {
        loadRemoteFeatureConfig(startupArguments);
    }

    void onUserAcceptedToRetryTokenCreation(StartupArguments startupArguments) {
        setupApiToken(startupArguments);
    }

    /**
     * The dynamic link lookup is skipped only when there are no app link actions and set-up is
     * already complete.
     */
    void onViewCreate(StartupArguments startupArguments) {
        if (startupArguments.getAppLinkActions() == null && applicationSetupIsCompleted()) {
            onViewStarted(startupArguments);
        } else {
            getView().lookupForDynamicLink(startupArguments);
        }
    }

    /**
     * Push registration happens on every start. When set-up is complete, the remote config refresh
     * is started without waiting for it and routing happens at once; otherwise setupApp starts the
     * chain.
     */
    void onViewStarted(StartupArguments startupArguments) {
        trackingManager.track(new ScreenEvents.OpenScreenEvent(SCREEN_NAME));
        registerNotifications();

        if (!applicationSetupIsCompleted()) {
            setupApp(startupArguments);
        } else {
            remoteFeatureConfigProvider.refreshConfig();
            handleStartup(startupArguments);
        }
    }

    /**
     * When no selector is needed, source titles load fire-and-forget; that subscription is not
     * kept.
     */
    void proceedNext() {
        boolean shouldOpenSourcesSelector = shouldOpenSourcesSelector();

        if (!shouldOpenSourcesSelector) {
            sourcesManager.initNewsSourceTitlesAsync().subscribe();
        }

        getView().proceedNext(shouldOpenSourcesSelector);
    }

    /**
     * Shows loading and registers an account; onApiTokenFailed sees an error only after
     * RetryWithDelay stops resubscribing.
     */
    void setupApiToken(StartupArguments startupArguments) {
        getView().showLoading();
        setupTokenSubscription = secManager.registerAccount()
                .retryWhen(new RetryWithDelay(4, 400))
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tokenResponse -> onApiTokenReceived(startupArguments, tokenResponse),
                        throwable -> onApiTokenFailed(startupArguments, throwable));
    }

    /**
     * Cancels only the requests held in fields; the default source and remote feature config
     * streams are not stored, so they are not cancelled here.
     */
    @Override
    public void unbind() {
        unsubscribe(fetchConfigSubscription);
        unsubscribe(setupTokenSubscription);
        unsubscribe(legacyFavoritesSubscription);
        dispose(fetchSourcesDisposable);
        dispose(fetchArticleDisposable);
        dispose(fetchNewFavoritesByIdDisposable);
    }

}
