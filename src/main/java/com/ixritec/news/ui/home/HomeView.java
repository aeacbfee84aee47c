/*
 * Contract the home presenter calls back into to render the drawer, source pager, sections, ads,
 * dialogs and navigation. The implementing screen owns the UI state, while the presenter decides
 * when each call happens and with which data.
 */
package com.ixritec.news.ui.home;

import android.content.Intent;

import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Section;
import com.ixritec.entities.Source;
import com.ixritec.entities.User;
import com.ixritec.news.ui.base.NewsView;

import java.util.List;

public interface HomeView extends NewsView {

    void initNavGuestNavHeader();
    void setupGuestNavigationMenu(List<Section> dynamicSections);

    void switchDisplayModeToSectionSites();

    void showTitle();
    void hideTitle();
    void showSpinner();
    void hideSpinner();

    void notifyDownloadedItem(NewsItem item);
    void notifyFavoredItem(NewsItem item);
    void renderDownloaded();
    void renderFavorites();
    /**
     * categoryToScroll is a category id, not a tab position; the presenter passes 99 for
     * notifications.
     */
    void switchToNewsMode(int categoryToScroll);
    void reloadWithCurrentSelection();
    void reloadWithSelectedSource(Source selectedSource);
    void setCurrentTabPosition(int index);

    void renderSectionAndSites(Section section);
    void showUnknownErrorOccurred();

    void shareApp(String link);

    void openNewsItemDetails(NewsItem item);
    void initScreenUI();

    /**
     * currentItem is a rendered tab position, already mirrored for right-to-left builds by the
     * presenter.
     */
    void renderSourceCategoriesPager(Source currentSource, int currentItem);
    void populateSourcesSpinner(List<Source> storedSources, Source currentSource, String logosUrl);

    void loadInterstitial();
    void showInterstitial();
    void showImageShowcase();
    void showLogoutConfirmation();
    void clearNotificationBadges();
    void showDisplaySmallCardsButton();
    void showDisplayFullCardsButton();

    void initHomeBanner(String homeBannerAdUnitId, String testDevice);

    void openSettingsScreen();

    void showSettingsShowcase();

    void openLoginScreen();

    void setupUserNavigationMenu(List<Section> dynamicSections);

    void initNavHeader(User user);

    void showSourcesChangedNotification();

    /**
     * Receives a ready-made intent; if sending the specific-app intent throws, the presenter calls
     * this again with a generic ACTION_SEND intent.
     */
    void startEmailSending(Intent email);

    void resetNavigationMenu();

    void selectNotificationsTab();

    void openUrlInBrowser(String url);

    void showOldAppAlert();

    void initDrawer(List<Section> dynamicSections);

    void recreateDependencies();

    /**
     * The presenter's startup routing and its tracking labels both switch on these four modes.
     */
    enum DisplayMode{SOURCE_CATEGORIES,SECTION_SITES,FAVORITES,DOWNLOADED}
}
