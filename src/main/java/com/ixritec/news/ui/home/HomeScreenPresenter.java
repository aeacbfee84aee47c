/*
 * Drives the home screen: on creation it builds the drawer, the card-size toggle, ads, and either
 * the first-run tutorial or a remote-config fetch plus source reload, then restores whichever
 * display mode the view reports. User actions arrive as package-level calls, update managers and
 * tracking, and call back into HomeView to render. Asynchronous work runs as Rx subscriptions
 * whose Disposables are kept in fields and disposed together in unbind, which destroy calls before
 * clearing the view reference. Category ids from notifications or intents become pager tab
 * positions through getFirstCategoryPosition, which mirrors tab order for right-to-left builds.
 */
package com.ixritec.news.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Section;
import com.ixritec.entities.Source;
import com.ixritec.entities.remote.RemoteFeatureConfig;
import com.ixritec.news.BuildConfig;
import com.ixritec.news.interactors.SourcesInteractor;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.MailManager;
import com.ixritec.news.managers.MigrationManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.managers.UserManager;
import com.ixritec.news.push.NotificationsManager;
import com.ixritec.news.tracking.BehaviorTrackingFactory;
import com.ixritec.news.tracking.SourceTrackingFactory;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseNewsPresenter;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.tracking.events.BehaviorEvents;
import com.ixritec.tracking.events.ScreenEvents;
import com.ixritec.tracking.events.UserEvents;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeScreenPresenter extends BaseNewsPresenter<HomeView> {


    private static final String SCREEN_NAME = "home";
    private final SourcesManager sourcesManager;
    private final ConfigurationManager configManager;
    private final AdManager adManager;
    private final UserManager userManager;
    private final TrackingManager trackingManager;
    private final MailManager mailManager;
    private final FavoritesManager favoritesManager;
    private final MigrationManager migrationManager;
    private final RemoteFeatureConfigProvider remoteFeatureProvider;
    private final NotificationsManager notificationsManager;
    private SourcesInteractor sourcesInteractor;

    //region disposables
    private Disposable remoteFeatureDisposable;
    /**
     * One field per stream, kept only so unbind can dispose it; each new subscription to the same
     * stream overwrites the field.
     */
    private Disposable localDefaultSourceDisposable;
    private Disposable storedSourcesDisposable;
    private Disposable sectionsAndSitesDisposable;
    private Disposable sourcesReloadingDisposable;
    //endregion


    public HomeScreenPresenter(HomeView homeView, SourcesManager sourcesManager, ConfigurationManager configManager, AdManager adManager,
            UserManager userManager, TrackingManager trackingManager, MailManager mailManager, FavoritesManager favoritesManager,
            MigrationManager migrationManager, SourcesInteractor sourcesInteractor, RemoteFeatureConfigProvider remoteFeatureProvider,
            NotificationsManager notificationsManager) {
        super(homeView);
        this.sourcesManager = sourcesManager;
        this.configManager = configManager;
        this.adManager = adManager;
        this.userManager = userManager;
        this.trackingManager = trackingManager;
        this.mailManager = mailManager;
        this.favoritesManager = favoritesManager;
        this.migrationManager = migrationManager;
        this.sourcesInteractor = sourcesInteractor;
        this.remoteFeatureProvider = remoteFeatureProvider;
        this.notificationsManager = notificationsManager;
    }


    /**
     * The steps run in order against the live view, so getView() must be non-null when this is
     * called. Opening from the breaking-news action selects category 99; any other action gives
     * -1, meaning no preferred category.
     */
    void onMainViewScreenCreated(Source currentSource, Section currentSection, HomeView.DisplayMode currentMode, String intentAction) {
        getView().initDrawer(getExtraSections());

        showAlertAboutOldVersionIfNeeded();

        initCardSettings();

        trackingManager.track(new ScreenEvents.OpenScreenEvent(SCREEN_NAME));

        initAds();

        // On a launch where the tutorial has not been shown, only the settings showcase runs, and
        // the remote config fetch and source reload are skipped until a later launch.
        if (!configManager.isTutorialShown()) initTutorial();
        else {
            // Emissions reach onRemoteConfigFetched only if they pass the base presenter's
            // filterInactiveViewPredicate; errors are sent to tracking instead of propagating.
            remoteFeatureDisposable = remoteFeatureProvider.fetchAndProcessRemoteConfig().filter(filterInactiveViewPredicate()).subscribe(this::onRemoteConfigFetched,
                    trackingManager::track);

            reloadSources();
        }

        // 99 is the id of the notifications category
        int categoryId = NotificationsManager.ACTION_VIEW_ALL_BREAKING_NEWS.equals(intentAction) ? 99 : -1;

        handleStartup(currentSection, currentMode, categoryId, currentSource);

        clearExistingNotifications();
    }

    private void clearExistingNotifications() {
        notificationsManager.clearAllNotificationsAndBadges();
    }

    /**
     * Callback for the local default source lookup; the view check matters because the result
     * arrives asynchronously and may come after the view is gone. It renders the pager first, then
     * starts loading the spinner list.
     */
    private void applyDefaultSource(int newsCategoryId, Source source) throws Exception {
        if (isViewAvailable()) {
            getView().renderSourceCategoriesPager(source, getFirstCategoryPosition(source, newsCategoryId));

            loadAndPopulateMultiCountrySources(source);
        }
    }

    /**
     * Any failure loading a section's sites shows a generic error; the throwable itself is not
     * reported here.
     */
    private void handleSectionError(Throwable throwable) throws Exception {
        getView().showUnknownErrorOccurred();
    }

    private void initAds() {
        getView().loadInterstitial();

        if (adManager.isHomeBannerAdEnabled()) initHomeBanner();
    }

    private void onStoredSourcesLoaded(Source currentSource, List<Source> storedSources) throws Exception {
        if (isViewAvailable()) {
            renderMultiCountrySourceList(storedSources, currentSource);
        }
    }

    /**
     * Shows a banner only when an ad unit id exists; the id is read once for the check and again
     * for the call.
     */
    private void initHomeBanner() {
        if (!isViewDestroyed() && adManager.getHomeBannerAdUnitId() != null)
            getView().initHomeBanner(adManager.getHomeBannerAdUnitId(), adManager.getTestDevice());
    }

    /**
     * The shown flag is stored before the database check, so later calls skip this whether or not
     * the alert appeared.
     */
    private void showAlertAboutOldVersionIfNeeded() {
        if (!isViewDestroyed() && !configManager.isOldAppAlertShown()) {
            configManager.setOldAppAlertShown();

            if (migrationManager.doesDatabaseExist()) getView().showOldAppAlert();
        }
    }

    public void onSourcesUpdatedTooltipShown() {
        trackingManager.track(new BehaviorEvents.SourcesUpdatedTooltip());
    }

    private void renderMultiCountrySourceList(List<Source> storedSources, Source currentSource) {
        getView().populateSourcesSpinner(storedSources, currentSource, getFormattedLogosUrl());
    }

    /**
     * The button offered switches to the other size: with full cards on, the small-cards button is
     * shown, and the reverse.
     */
    private void initCardSettings() {
        if (configManager.shouldDisplayFullCards()) getView().showDisplaySmallCardsButton();
        else getView().showDisplayFullCardsButton();
    }


    /**
     * Clears the session and local favorites, then rebuilds the drawer as a guest, resetting the
     * menu before setup in the same order onUserLoggedIn uses.
     */
    void logout() {
        userManager.logout();

        trackingManager.track(new UserEvents.LogoutEvent());

        favoritesManager.clearLocalFavorites();

        getView().resetNavigationMenu();

        setupGuestNavigation();
    }

    /**
     * Serializes the cloud configuration with Gson into one tracking log line.
     */
    void logCurrentConfig() {
        trackingManager.log("Config: " + new Gson().toJson(configManager.getCloudConfigManager().getConfiguration()));
    }


    void onInitDrawer() {
        if (userManager.isGuest()) setupGuestNavigation();
        else setupUserNavigation();
    }

    private void setupGuestNavigation() {
        getView().setupGuestNavigationMenu(getExtraSections());

        getView().initNavGuestNavHeader();
    }

    void onUserLoggedIn() {
        getView().resetNavigationMenu();
        setupUserNavigation();

        trackingManager.track(new UserEvents.LoginEvent());
    }

    /**
     * With a null section, the title is matched against the remote extra sections' titles and the
     * first equal one wins; if nothing matches, the display mode stays as it was.
     */
    void onDynamicSectionClicked(CharSequence title, Section section) {
        Section selectedSection = null;

        if (section == null) {
            List<Section> extraSections = getExtraSections();
            for (Section extraSection : extraSections) {
                if (title.equals(extraSection.getTitle())) {
                    selectedSection = extraSection;
                    break;
                }
            }
        } else selectedSection = section;

        if (selectedSection != null) {
            getView().switchDisplayModeToSectionSites();

            initSectionSites(selectedSection);
        }
    }

    void onLogoutClicked() {
        getView().showLogoutConfirmation();
    }

    void onShareApplicationClicked() {
        getView().shareApp("https://news-app.example/share");

        trackingManager.track(new BehaviorEvents.ApplicationShareEvent());
    }

    void smallCardsRequested() {
        configManager.setDisplayFullCards(false);

        getView().reloadWithCurrentSelection();
    }

    void fullCardsRequested() {
        configManager.setDisplayFullCards(true);

        getView().reloadWithCurrentSelection();
    }

    /**
     * In pager mode it scrolls to the rendered tab of category 99; in any other mode it asks the
     * view to switch to news mode targeting that category.
     */
    void onSelectNotificationsTabRequested(HomeView.DisplayMode currentDisplayMode, Source currentSource) {
        if (currentDisplayMode == HomeView.DisplayMode.SOURCE_CATEGORIES) {
            int scrollTo = getFirstCategoryPosition(currentSource, 99);

            getView().setCurrentTabPosition(scrollTo);
        } else getView().switchToNewsMode(99);
    }

    void onLoginClicked() {
        if (!userManager.isLoggedIn()) getView().openLoginScreen();
    }

    /**
     * Any exception thrown while showing the showcase is swallowed, so a failure here never
     * reaches the caller.
     */
    void onHideFirstShowcase() {
        try {
            getView().showImageShowcase();
        } catch (Exception ignored) {
        }
    }

    /**
     * First builds an explicit intent for one specific mail app's compose activity. If anything in
     * that block throws, a generic ACTION_SEND intent with the same address, subject and body is
     * sent instead. The contact event is tracked after either path.
     */
    void onContactUsClicked() {
        try {
            Intent gmail = new Intent(android.content.Intent.ACTION_VIEW);
            gmail.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
            gmail.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailManager.getContactEmail()});
            gmail.setData(Uri.parse(mailManager.getContactEmail()));
            gmail.putExtra(Intent.EXTRA_SUBJECT, mailManager.getContactEmailSubject());
            gmail.setType("plain/text");
            gmail.putExtra(Intent.EXTRA_TEXT, getContactEmailTemplate());
            getView().startEmailSending(gmail);
        } catch (Exception e) {
            Intent generic = new Intent(Intent.ACTION_SEND);
            generic.putExtra(Intent.EXTRA_EMAIL, new String[]{mailManager.getContactEmail()});
            generic.putExtra(Intent.EXTRA_SUBJECT, mailManager.getContactEmailSubject());
            generic.putExtra(Intent.EXTRA_TEXT, getContactEmailTemplate());
            generic.setType("plain/text");
            getView().startEmailSending(generic);
        }
        trackingManager.track(new BehaviorEvents.ContactUs());
    }

    /**
     * Acts only when there is no current source or the selected id differs, so reselecting the
     * same entry leaves just the breadcrumb. The choice is saved, the spinner is redrawn with it
     * selected and the pager opens.
     */
    void onNewSourceSelected(Source selectedSource, List<Source> storedSources, Source currentSource) {
        trackingManager.leaveBreadCrumb("Source", "Changed");

        if (isViewAvailable() && (currentSource == null || !selectedSource.getId().equals(currentSource.getId()))) {
            sourcesManager.saveLastSelectedSource(selectedSource);

            renderMultiCountrySourceList(storedSources, selectedSource);

            // No category is requested, so the pager opens on the first tab for the reading
            // direction.
            getView().renderSourceCategoriesPager(selectedSource, getFirstCategoryPosition(selectedSource));

            trackingManager.track(SourceTrackingFactory.createSourceViewEvent(selectedSource));
        }
    }

    /**
     * Only multi-country builds load sources here; other builds show the spinner and hide the
     * title with nothing further.
     */
    void initSourceCategories(Source currentSource, int scrollToCategoryId) {
        if (!isViewDestroyed()) {
            getView().showSpinner();

            getView().hideTitle();

            if (BuildConfig.MULTI_COUNTRY)
                initMultiCountrySourceCategories(currentSource, scrollToCategoryId);
        }
    }

    void initDownloaded() {
        getView().renderDownloaded();
    }

    void onDisplayModeChanged(HomeView.DisplayMode newMode) {
        trackingManager.track(new BehaviorEvents.DisplayModeChanged(getStringDisplayMode(newMode)));
    }

    void initFavorites() {
        getView().renderFavorites();
    }

    /**
     * The spinner shown earlier is hidden and the title restored only on success, in
     * showSectionSites.
     */
    void initSectionSites(Section section) {
        if (!isViewDestroyed())
            sectionsAndSitesDisposable = sourcesInteractor.getSectionsAndSites(section).subscribe(this::showSectionSites, this::handleSectionError);
    }

    /**
     * Runs after returning from another screen: the interstitial is shown each time, and a
     * non-null returned item is passed on as favored.
     */
    void onActivityResult(NewsItem item) {
        if (!isViewDestroyed()) {
            getView().showInterstitial();

            if (item != null) getView().notifyFavoredItem(item);
        }
    }

    private void showSectionSites(Section section) throws Exception {
        getView().hideSpinner();
        getView().showTitle();

        getView().renderSectionAndSites(section);
    }

    private String getContactEmailTemplate() {
        return mailManager.prepareEmailTemplate(userManager.getCurrentUser());
    }

    /**
     * Maps a mode to its tracking label; only a mode outside the four cases keeps "unknown".
     */
    private String getStringDisplayMode(HomeView.DisplayMode mode) {
        String result = "unknown";

        switch (mode) {
            case SOURCE_CATEGORIES:
                result = "sources_categories";
                break;
            case FAVORITES:
                result = "favorites";
                break;
            case SECTION_SITES:
                result = "section";
                break;
            case DOWNLOADED:
                result = "downloaded";
                break;
        }

        return result;
    }

    private void setupUserNavigation() {
        getView().setupUserNavigationMenu(getExtraSections());
        getView().initNavHeader(userManager.getCurrentUser());
    }

    /**
     * newsCategoryId is used only for SOURCE_CATEGORIES; any other mode ignores it.
     */
    private void handleStartup(Section currentSection, HomeView.DisplayMode currentMode, int newsCategoryId, Source selectedSource) {
        if (currentMode == HomeView.DisplayMode.SOURCE_CATEGORIES) initSourceCategories(selectedSource, newsCategoryId);
        else if (currentMode == HomeView.DisplayMode.SECTION_SITES) initSectionSites(currentSection);
        else if (currentMode == HomeView.DisplayMode.FAVORITES) initFavorites();
        else if (currentMode == HomeView.DisplayMode.DOWNLOADED) initDownloaded();
    }

    private Source filterSourceCategories(Source currentSource) {
        return sourcesManager.filterSourceCategories(currentSource);
    }

    /**
     * Passing -1 skips the id search and yields the default first tab for the reading direction.
     */
    private int getFirstCategoryPosition(Source currentSource) {
        return getFirstCategoryPosition(currentSource, -1);
    }

    /**
     * Starts from the first rendered tab: 0, or the last index in RTL. A categoryId above -1 is
     * then searched in rendered order. Example: RTL with 4 categories and the id at index 1 walks
     * i = 3, 2, 1 and returns 4 - 1 - 1 = 2. LTR with the same data returns 1. With no match the
     * default is kept.
     */
    private int getFirstCategoryPosition(Source source, int categoryId) {
        int firstCategoryPosition = 0;

        if (BuildConfig.IS_RTL && source.getCategories().size() > 0) firstCategoryPosition = source.getCategories().size() - 1;

        if (categoryId > -1) {
            int step = BuildConfig.IS_RTL ? -1 : 1;

            int numberOfTabs = source.getCategories().size();

            int start = BuildConfig.IS_RTL ? numberOfTabs - 1 : 0;

            int end = BuildConfig.IS_RTL ? (0) : (numberOfTabs - 1);

            // step, start and end flip together for RTL, so one loop covers both directions; each
            // miss writes a debug log.
            for (int i = start; isInRangeInclusive(i, start, end); i = i + step) {
                if (categoryId == source.getCategories().get(i).getId()) {
                    firstCategoryPosition = getRenderedTabPositionForCategoryAtPosition(i, numberOfTabs);
                    break;
                } else Log.d("MISSED", "" + i);
            }
        }

        return firstCategoryPosition;
    }

    /**
     * Compares against the min and max of the bounds, so it works whether the loop counts up or
     * down.
     */
    private boolean isInRangeInclusive(int value, int start, int end) {
        return value <= Math.max(start, end) && value >= Math.min(start, end);
    }

    /**
     * RTL tabs are rendered reversed: with 5 tabs, category index 1 appears at position 3.
     */
    private int getRenderedTabPositionForCategoryAtPosition(int categoryPosition, int numberOfTabs) {
        return BuildConfig.IS_RTL ? numberOfTabs - 1 - categoryPosition : categoryPosition;
    }

    /**
     * The tutorial flag is set even if the showcase throws, so the tutorial is attempted only
     * once.
     */
    private void initTutorial() {
        try {
            getView().showSettingsShowcase();
        } catch (Exception ignored) {
        }

        configManager.setTutorialIsShown();
    }

    /**
     * This only runs for emissions that pass filterInactiveViewPredicate().
     */
    private void onRemoteConfigFetched(RemoteFeatureConfig config) throws Exception {
        getView().recreateDependencies();
    }


    /**
     * The changed-sources notification appears only when the reload reports changes.
     */
    private void onSourcesReloaded(Boolean haveChanges) throws Exception {
        if (haveChanges) getView().showSourcesChangedNotification();
    }

    /**
     * The reload runs on the io scheduler, and results are delivered on the main thread before the
     * view filter, so the view is touched only from the main thread.
     */
    private void reloadSources() {
        if (BuildConfig.MULTI_COUNTRY)
            sourcesReloadingDisposable = sourcesInteractor.reloadRemoteSources().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(filterInactiveViewPredicate()).subscribe(this::onSourcesReloaded, trackingManager::track);
    }

    /**
     * "notification" has no break and falls into "installation_referrer". After tracking the open,
     * both cases select the notifications tab for the breaking-news action, or open the referred
     * item if it is a NewsItem. They then reach initScreenUI at the end. Unknown types call
     * initScreenUI and return early; a destroyed view or a null type goes straight to the final
     * initScreenUI.
     */
    void handleReferrer(String referrerType, Object referredItem, String intentAction) {
        if (!isViewDestroyed() && referrerType != null) {
            switch (referrerType) {
                case "notification":
                    try {
                        // A failed cast or tracking error is tracked as an exception rather than
                        // ending referrer handling.
                        trackingManager.track(BehaviorTrackingFactory.createNotificationOpenedEvent((NewsItem) referredItem));
                    } catch (Exception e) {
                        trackingManager.track(e);
                    }
                case "installation_referrer":

                    if (NotificationsManager.ACTION_VIEW_ALL_BREAKING_NEWS.equals(intentAction)) getView().selectNotificationsTab();
                    else if (referredItem != null && referredItem instanceof NewsItem) getView().openNewsItemDetails((NewsItem) referredItem);
                    break;

                default:
                    getView().initScreenUI();
                    return;
            }
        }

        getView().initScreenUI();
    }

    /**
     * Reloads only when settings changed while the pager shows a default source; the view null
     * check comes after currentSource is already dereferenced.
     */
    void onSettingsChanged(boolean hasChanges, HomeView.DisplayMode currentMode, Source currentSource) {
        if (hasChanges && currentMode.equals(HomeView.DisplayMode.SOURCE_CATEGORIES) && currentSource.isDefault() && getView() != null)
            getView().reloadWithSelectedSource(currentSource);
    }

    void onSettingsClicked() {
        trackingManager.track(new BehaviorEvents.SettingsOpenedEvent());

        getView().openSettingsScreen();
    }

    /**
     * unbind disposes the subscriptions and tracks the end of the screen before the view reference
     * is dropped.
     */
    void destroy() {
        this.unbind();
        this.view = null;
    }

    public void onWebClicked() {
        getView().openUrlInBrowser(remoteFeatureProvider.getRemoteFeatureConfig().webUrl);
    }

    /**
     * Disposes all five stored subscriptions, then records the end-screen event for "home".
     */
    @Override
    public void unbind() {
        dispose(remoteFeatureDisposable);

        dispose(localDefaultSourceDisposable);

        dispose(storedSourcesDisposable);

        dispose(sectionsAndSitesDisposable);

        dispose(sourcesReloadingDisposable);

        trackingManager.track(new ScreenEvents.EndScreenEvent(SCREEN_NAME));
    }

    //region  multi-country support methods
    private void initMultiCountrySourceCategories(Source currentSource, int scrollToCategoryId) {
        // With no current source, the local default is fetched and applied on the main thread;
        // applyDefaultSource then rechecks that the view is still available.
        if (currentSource == null) {
            localDefaultSourceDisposable = sourcesInteractor.getLocalDefaultSource().observeOn(AndroidSchedulers.mainThread()).subscribe(defaultSource -> applyDefaultSource(scrollToCategoryId, defaultSource), trackingManager::track);
        } else {
            getView().renderSourceCategoriesPager(currentSource, getFirstCategoryPosition(currentSource, scrollToCategoryId));

            loadAndPopulateMultiCountrySources(currentSource);
        }
    }

    /**
     * Stored sources load on the io scheduler and are rendered into the spinner on the main
     * thread; completion only writes a debug log.
     */
    private void loadAndPopulateMultiCountrySources(Source currentSource) {
        storedSourcesDisposable = sourcesInteractor.getStoredSources().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(sources -> onStoredSourcesLoaded(currentSource, sources),
                trackingManager::track, () -> Log.d("SOURCES", "completed"));
    }

    private List<Section> getExtraSections() {
        return remoteFeatureProvider.getExtraSections();
    }

    /**
     * This base URL is handed to the spinner along with the stored sources.
     */
    private String getFormattedLogosUrl() {
        return remoteFeatureProvider.getRemoteFeatureConfig().logosUrl;
    }

    //endregion

}
