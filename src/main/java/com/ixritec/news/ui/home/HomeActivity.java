package com.ixritec.news.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Section;
import com.ixritec.entities.Source;
import com.ixritec.entities.User;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseActivity;

import java.util.List;

// SKELETON (integrator): compiles only; the home screen is written in full by its developer.
public class HomeActivity extends BaseActivity implements HomeView {
    HomeScreenPresenter presenter;
    TrackingManager trackingManager;
    CloudDataManager cloudDataManager;
    AdManager adManager;

    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    ImageButton drawerButton;
    TextView viewTitle;
    View homeBanner;
    RecyclerView sourcesRecyclerView;
    View sourcesListTransparentOverlay;
    View sourcesListWrapper;
    TextView currentSourceTextView;
    ImageView sourcesDropDownArrow;
    View sourcesDropDownTrigger;
    View searchIcon;
    View cardStyleIcons;
    View showSmallCards;
    View showFullCards;

    public static Intent createNewIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    void onHamburgerButtonClick() {
    }

    void showSmallCards() {
    }

    void showFullCard() {
    }

    @Override
    public void initNavGuestNavHeader() {
    }

    @Override
    public void setupGuestNavigationMenu(List<Section> dynamicSections) {
    }

    @Override
    public void switchDisplayModeToSectionSites() {
    }

    @Override
    public void showTitle() {
    }

    @Override
    public void hideTitle() {
    }

    @Override
    public void showSpinner() {
    }

    @Override
    public void hideSpinner() {
    }

    @Override
    public void notifyDownloadedItem(NewsItem item) {
    }

    @Override
    public void notifyFavoredItem(NewsItem item) {
    }

    @Override
    public void renderDownloaded() {
    }

    @Override
    public void renderFavorites() {
    }

    @Override
    public void switchToNewsMode(int categoryToScroll) {
    }

    @Override
    public void reloadWithCurrentSelection() {
    }

    @Override
    public void reloadWithSelectedSource(Source selectedSource) {
    }

    @Override
    public void setCurrentTabPosition(int index) {
    }

    @Override
    public void renderSectionAndSites(Section section) {
    }

    @Override
    public void showUnknownErrorOccurred() {
    }

    @Override
    public void shareApp(String link) {
    }

    @Override
    public void openNewsItemDetails(NewsItem item) {
    }

    @Override
    public void initScreenUI() {
    }

    @Override
    public void renderSourceCategoriesPager(Source currentSource, int currentItem) {
    }

    @Override
    public void populateSourcesSpinner(List<Source> storedSources, Source currentSource, String logosUrl) {
    }

    @Override
    public void loadInterstitial() {
    }

    @Override
    public void showInterstitial() {
    }

    @Override
    public void showImageShowcase() {
    }

    @Override
    public void showLogoutConfirmation() {
    }

    @Override
    public void clearNotificationBadges() {
    }

    @Override
    public void showDisplaySmallCardsButton() {
    }

    @Override
    public void showDisplayFullCardsButton() {
    }

    @Override
    public void initHomeBanner(String homeBannerAdUnitId, String testDevice) {
    }

    @Override
    public void openSettingsScreen() {
    }

    @Override
    public void showSettingsShowcase() {
    }

    @Override
    public void openLoginScreen() {
    }

    @Override
    public void setupUserNavigationMenu(List<Section> dynamicSections) {
    }

    @Override
    public void initNavHeader(User user) {
    }

    @Override
    public void showSourcesChangedNotification() {
    }

    @Override
    public void startEmailSending(Intent email) {
    }

    @Override
    public void resetNavigationMenu() {
    }

    @Override
    public void selectNotificationsTab() {
    }

    @Override
    public void openUrlInBrowser(String url) {
    }

    @Override
    public void showOldAppAlert() {
    }

    @Override
    public void initDrawer(List<Section> dynamicSections) {
    }

    @Override
    public void recreateDependencies() {
    }
}
