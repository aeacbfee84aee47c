/*
 * Renders the home screen as a passive view. HomeScreenPresenter receives user actions and calls
 * back into the HomeView methods here to draw pagers, menus, ads and dialogs. The activity keeps
 * displayMode, currentSource, currentSection and storedSources so that settings results, redraws
 * and source picks can hand the current state back to the presenter. Both the launch intent and
 * later intents go through handleIntent. Each mode change builds a new pager adapter and passes it
 * to renderPager.
 */
package com.ixritec.news.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixritec.entities.Category;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Section;
import com.ixritec.entities.Source;
import com.ixritec.entities.User;
import com.ixritec.news.BuildConfig;
import com.ixritec.news.R;
import com.ixritec.news.listeners.SourceListener;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.article.ArticleDetailsActivity;
import com.ixritec.news.ui.article.ArticleDetailsFragment;
import com.ixritec.news.ui.base.BaseActivity;
import com.ixritec.news.ui.base.NewsAdListener;
import com.ixritec.news.ui.home.pagers.BaseFragmentPagerAdapter;
import com.ixritec.news.ui.home.pagers.DownloadedPagerAdapter;
import com.ixritec.news.ui.home.pagers.FavoritesPagerAdapter;
import com.ixritec.news.ui.home.pagers.NewsPagerAdapter;
import com.ixritec.news.ui.home.pagers.SectionSitesPagerAdapter;
import com.ixritec.news.ui.home.pagers.SourceCategoriesPagerAdapter;
import com.ixritec.news.ui.login.LoginActivity;
import com.ixritec.news.ui.search.SearchActivity;
import com.ixritec.news.ui.settings.SettingsActivity;
import com.ixritec.news.ui.settings.recycleritems.SourceItem;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The home screen: the news of a source by category tabs, or the favorites, the downloads or a
 * section's sites, chosen from the drawer. The presenter drives every mode switch; this class keeps
 * the current mode, source and section and renders what it is told.
 */
public class HomeActivity extends BaseActivity implements HomeView, SourceListener {

    /**
     * The article screen is started with this code by NewsListFragment, from this activity.
     */
    static final int REQUEST_ARTICLE_DETAILS = 1005;
    /**
     * Request codes that onActivityResult uses, together with REQUEST_ARTICLE_DETAILS, to tell
     * results apart. The three codes must stay distinct.
     */
    private static final int REQUEST_SETTINGS = 1006;
    private static final int REQUEST_LOGIN = 1007;

    /**
     * Assigned by injectDependencies in onCreate and assigned again by recreateDependencies.
     * Nothing may use these fields before onCreate has injected.
     */
    HomeScreenPresenter presenter;
    TrackingManager trackingManager;
    CloudDataManager cloudDataManager;
    AdManager adManager;

    /**
     * These views are bound by ButterKnife in onCreate and are null until then.
     */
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

    /**
     * Released through unbindViews at the very end of onDestroy.
     */
    Unbinder unbinder;

    /**
     * Starts as SOURCE_CATEGORIES. The render methods and switchDisplayModeToSectionSites update
     * it, and it is passed back to the presenter on settings results, in initScreenUI and in
     * selectNotificationsTab.
     */
    private DisplayMode displayMode = DisplayMode.SOURCE_CATEGORIES;
    /**
     * Null until renderSourceCategoriesPager runs. reloadWithCurrentSelection and
     * selectNotificationsTab skip their work while it is null, but renderSingleList passes it on
     * even when it is null.
     */
    private Source currentSource;
    private Section currentSection;
    /**
     * Starts as an empty list, not null, so onSourceSelected has a list to pass even before
     * populateSourcesSpinner has replaced it.
     */
    private List<Source> storedSources = new ArrayList<>();
    /**
     * Destroyed before it is replaced in initHomeBanner, and again in onDestroy.
     */
    private AdView homeBannerAdView;
    /**
     * Stays null when no article-return ad unit is configured, and showInterstitial then does
     * nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Also started from outside an activity (the notifications), hence a new task. A home already
     * on top gets the intent in onNewIntent instead of a second copy.
     */
    public static Intent createNewIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * The drawer opens from the end edge. onBackPressed and onNavigationItemSelected close that
     * same edge.
     */
    void onHamburgerButtonClick() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    /**
     * The presenter is told first, then the visible toggle swaps so it offers the other size.
     * After choosing small cards, the button shown is the one for full cards, and showFullCard
     * below mirrors this.
     */
    void showSmallCards() {
        presenter.smallCardsRequested();
        showDisplayFullCardsButton();
    }

    void showFullCard() {
        presenter.fullCardsRequested();
        showDisplaySmallCardsButton();
    }

    @Override
    public void injectDependencies() {
        // Builds the main-screen component for this activity and injects all four fields. Called
        // from onCreate and again from recreateDependencies.
        getNewsApp().createMainScreenComponent(this).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The binding searches the window, so it follows setContentView.
        unbinder = ButterKnife.bind(this);
        // Injection comes after the view binding. The screen-name log below needs trackingManager,
        // so it must follow the injection.
        injectDependencies();
        trackingManager.getCrashReportingInterface().logScreenName(getScreenName());

        setSupportActionBar(toolbar);
        // The toolbar's own title is turned off; the screen shows viewTitle or the current
        // source's name in its place.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        searchIcon.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
        sourcesDropDownTrigger.setOnClickListener(v -> toggleSourcesList());
        sourcesListTransparentOverlay.setOnClickListener(v -> hideSourcesList());
        // A RecyclerView shows nothing without a layout manager, so this is set before
        // populateSourcesSpinner supplies the adapter.
        sourcesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every pager adapter is cast to NewsPagerAdapter when a page is selected. Any adapter
        // given to renderPager must therefore also be a NewsPagerAdapter.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((NewsPagerAdapter) viewPager.getAdapter()).setSelection(position);
            }
        });

        // The launch intent is handled the same way as one that arrives later in onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored because initScreenUI reads getIntent().getAction(). Without this call, the action
        // of the first intent would still be read.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * The presenter opens what the intent points at, then sets the screen up through initScreenUI.
     */
    private void handleIntent(Intent intent) {
        // The referrer, payload and action are passed as they are. Each of them is null when the
        // intent lacks it.
        presenter.handleReferrer(intent.getStringExtra("referrer"), intent.getParcelableExtra("payload"), intent.getAction());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login case checks resultCode. Article and settings results are forwarded even
        // when the user cancelled.
        switch (requestCode) {
            case REQUEST_ARTICLE_DETAILS:
                // The presenter gets null when the article screen finished without setting a
                // result, because then data is null.
                presenter.onActivityResult(data != null ? (NewsItem) data.getParcelableExtra(ArticleDetailsFragment.NEWS_ITEM) : null);
                break;
            case REQUEST_SETTINGS:
                // A missing reload_screen extra counts as false. The current mode and source are
                // sent with it so the presenter can redraw the same view.
                presenter.onSettingsChanged(data != null && data.getBooleanExtra("reload_screen", false), displayMode, currentSource);
                break;
            case REQUEST_LOGIN:
                // The login screen is treated as successful only when it returns RESULT_OK; any
                // other result is ignored.
                if (resultCode == RESULT_OK) presenter.onUserLoggedIn();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then the sources drop-down, and only then leaves the
        // screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) drawerLayout.closeDrawer(GravityCompat.END);
        else if (sourcesListWrapper.getVisibility() == View.VISIBLE) hideSourcesList();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Tear-down order: the banner first, then the presenter, then the screen component is
        // released, and the views are unbound after super.onDestroy.
        if (homeBannerAdView != null) homeBannerAdView.destroy();
        presenter.destroy();
        getNewsApp().releaseMainScreenComponent();
        super.onDestroy();
        unbindViews(unbinder);
    }

    /**
     * The drawer closes for every item, and then the item's id is mapped to a presenter call.
     * Returning true lets NavigationView mark the item as selected, including for ids not in the
     * switch.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.END);
        switch (item.getItemId()) {
            case R.id.nav_news:
                presenter.onDisplayModeChanged(DisplayMode.SOURCE_CATEGORIES);
                switchToNewsMode(-1);
                break;
            case R.id.nav_favorites:
                presenter.onDisplayModeChanged(DisplayMode.FAVORITES);
                presenter.initFavorites();
                break;
            case R.id.nav_downloaded:
                presenter.onDisplayModeChanged(DisplayMode.DOWNLOADED);
                presenter.initDownloaded();
                break;
            case R.id.nav_section:
                // All dynamic sections share the id nav_section, so only the item's title tells
                // the presenter which section was chosen. Two sections with the same title cannot
                // be told apart.
                presenter.onDynamicSectionClicked(item.getTitle(), null);
                break;
            case R.id.nav_settings:
                presenter.onSettingsClicked();
                break;
            case R.id.nav_share_app:
                presenter.onShareApplicationClicked();
                break;
            case R.id.nav_contact_us:
                presenter.onContactUsClicked();
                break;
            case R.id.nav_web:
                presenter.onWebClicked();
                break;
            case R.id.nav_login:
                presenter.onLoginClicked();
                break;
            case R.id.nav_logout:
                presenter.onLogoutClicked();
                break;
        }
        return true;
    }

    /**
     * The items both menus share; the extra sections are matched back by their titles.
     */
    private void addNavigationItems(List<Section> dynamicSections) {
        // Items are appended to whatever the menu already holds, so the menu must be cleared
        // first, as initDrawer does through resetNavigationMenu.
        Menu menu = navigationView.getMenu();
        menu.add(Menu.NONE, R.id.nav_news, Menu.NONE, R.string.ixritec_news);
        menu.add(Menu.NONE, R.id.nav_favorites, Menu.NONE, R.string.ixritec_favorites);
        menu.add(Menu.NONE, R.id.nav_downloaded, Menu.NONE, R.string.ixritec_downloaded);
        // Sections are listed in the order given, between the downloads item and the settings
        // item. An empty list adds none.
        for (Section section : dynamicSections) {
            menu.add(Menu.NONE, R.id.nav_section, Menu.NONE, section.getTitle());
        }
        menu.add(Menu.NONE, R.id.nav_settings, Menu.NONE, R.string.ixritec_settings);
        menu.add(Menu.NONE, R.id.nav_share_app, Menu.NONE, R.string.ixritec_share_app);
        menu.add(Menu.NONE, R.id.nav_contact_us, Menu.NONE, R.string.ixritec_contact_us);
        menu.add(Menu.NONE, R.id.nav_web, Menu.NONE, R.string.ixritec_web_site);
    }

    private TextView getNavHeader() {
        // The header is inflated only on first use. Later calls reuse it instead of adding more
        // headers.
        if (navigationView.getHeaderCount() == 0) navigationView.inflateHeaderView(R.layout.nav_header);
        return navigationView.getHeaderView(0).findViewById(R.id.nav_header_title);
    }

    private void toggleSourcesList() {
        if (sourcesListWrapper.getVisibility() == View.VISIBLE) hideSourcesList();
        else {
            showView(sourcesListWrapper);
            showView(sourcesListTransparentOverlay);
            // The arrow turns to 180 degrees while the list is open, and hideSourcesList turns it
            // back to 0.
            sourcesDropDownArrow.setRotation(180);
        }
    }

    private void hideSourcesList() {
        hideView(sourcesListWrapper);
        hideView(sourcesListTransparentOverlay);
        sourcesDropDownArrow.setRotation(0);
    }

    /**
     * Each adapter brings its own tab views; a single page needs no tabs.
     */
    private void renderPager(BaseFragmentPagerAdapter adapter, int currentItem) {
        // Setting a new adapter replaces every page. setupWithViewPager then rebuilds the tabs,
        // which is why the custom tab views can only be applied after it.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < adapter.getSize(); i++) {
            // getTabAt is valid here only while the tab count equals adapter.getSize().
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        // Example: favorites has a single page, so the tabs are GONE, while a source with five
        // categories shows five tabs.
        tabLayout.setVisibility(adapter.getSize() > 1 ? View.VISIBLE : View.GONE);
        // false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(currentItem, false);
    }

    /**
     * Shared by favorites and downloads. It hides the source picker, shows a fixed title and fills
     * the adapter with a single list fragment.
     */
    private void renderSingleList(BaseFragmentPagerAdapter adapter, DisplayMode mode, boolean favorites, int titleId) {
        displayMode = mode;
        hideSpinner();
        showTitle();
        viewTitle.setText(titleId);
        // The two flags are always opposite: favorites passes true,false and downloads passes
        // false,true.
        adapter.addFragment(NewsListFragment.createNewsListFragment(currentSource, null, favorites, !favorites, 0, true), getString(titleId));
        renderPager(adapter, 0);
    }

    @Override
    public void onSourceSelected(View view, Source source) {
        hideSourcesList();
        // The old selection and the full list go along with the new source, so the presenter has
        // both when it decides what to load.
        presenter.onNewSourceSelected(source, storedSources, currentSource);
    }

    @Override
    public void initNavGuestNavHeader() {
        getNavHeader().setText(R.string.ixritec_guest);
    }

    @Override
    public void setupGuestNavigationMenu(List<Section> dynamicSections) {
        addNavigationItems(dynamicSections);
        navigationView.getMenu().add(Menu.NONE, R.id.nav_login, Menu.NONE, R.string.ixritec_login);
    }

    /**
     * renderSectionAndSites never sets displayMode, so this call must go with it; otherwise
     * reloadWithCurrentSelection cannot redraw the section.
     */
    @Override
    public void switchDisplayModeToSectionSites() {
        displayMode = DisplayMode.SECTION_SITES;
        presenter.onDisplayModeChanged(displayMode);
    }

    @Override
    public void showTitle() {
        showView(viewTitle);
    }

    @Override
    public void hideTitle() {
        hideView(viewTitle);
    }

    @Override
    public void showSpinner() {
        showView(sourcesDropDownTrigger);
    }

    @Override
    public void hideSpinner() {
        // Hiding the trigger also closes any open list, so the drop-down is never left open
        // without its trigger.
        hideView(sourcesDropDownTrigger);
        hideSourcesList();
    }

    @Override
    public void notifyDownloadedItem(NewsItem item) {
        // Every attached NewsListFragment receives the item, whatever page or mode it belongs to.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsListFragment) ((NewsListFragment) fragment).updateNewsItem(item);
        }
    }

    @Override
    public void notifyFavoredItem(NewsItem item) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsListFragment) ((NewsListFragment) fragment).notifyItemChanged(item);
        }
    }

    @Override
    public void renderDownloaded() {
        renderSingleList(new DownloadedPagerAdapter(getSupportFragmentManager(), this), DisplayMode.DOWNLOADED, false, R.string.ixritec_downloaded);
    }

    @Override
    public void renderFavorites() {
        renderSingleList(new FavoritesPagerAdapter(getSupportFragmentManager(), this), DisplayMode.FAVORITES, true, R.string.ixritec_favorites);
    }

    @Override
    public void switchToNewsMode(int categoryToScroll) {
        // The presenter receives currentSource, which is still null if no source has been rendered
        // yet.
        displayMode = DisplayMode.SOURCE_CATEGORIES;
        presenter.initSourceCategories(currentSource, categoryToScroll);
    }

    /**
     * The lists are built anew, so their cards follow the card setting.
     */
    @Override
    public void reloadWithCurrentSelection() {
        // Source categories keep the tab the user is on, while section sites restart at the first
        // site. If no source or section has been recorded, nothing is redrawn.
        if (displayMode == DisplayMode.SOURCE_CATEGORIES && currentSource != null) renderSourceCategoriesPager(currentSource, viewPager.getCurrentItem());
        else if (displayMode == DisplayMode.SECTION_SITES && currentSection != null) renderSectionAndSites(currentSection);
        else if (displayMode == DisplayMode.FAVORITES) renderFavorites();
        else if (displayMode == DisplayMode.DOWNLOADED) renderDownloaded();
    }

    /**
     * The default source is read again, since the settings filter its categories.
     */
    @Override
    public void reloadWithSelectedSource(Source selectedSource) {
        presenter.initSourceCategories(selectedSource.isDefault() ? null : selectedSource, -1);
    }

    @Override
    public void setCurrentTabPosition(int index) {
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public void renderSectionAndSites(Section section) {
        // Kept so that reloadWithCurrentSelection can rebuild this section later.
        currentSection = section;
        viewTitle.setText(section.getTitle());
        SectionSitesPagerAdapter adapter = new SectionSitesPagerAdapter(getSupportFragmentManager(), this);
        // One Category, built from the section's id and title, is shared by every site's list.
        Category category = new Category(section.getId(), section.getTitle(), "list");
        for (int i = 0; i < section.getSites().size(); i++) {
            Source site = section.getSites().get(i);
            // Each site gets its index, and only the first gets true in the last argument.
            // Example: three sites give true, false, false.
            adapter.addFragment(NewsListFragment.createNewsListFragment(site, category, false, false, i, i == 0), site.getTitle());
        }
        // Always opens on the first site. The tabs are hidden when the section has only one site.
        renderPager(adapter, 0);
    }

    @Override
    public void showUnknownErrorOccurred() {
        showToast(R.string.ixritec_error_occurred);
    }

    @Override
    public void shareApp(String link) {
        showShareIntent(link);
    }

    @Override
    public void openNewsItemDetails(NewsItem item) {
        Intent intent = new Intent(this, ArticleDetailsActivity.class);
        intent.putExtra(ArticleDetailsFragment.NEWS_ITEM, item);
        // The result comes back to onActivityResult under REQUEST_ARTICLE_DETAILS.
        startActivityForResult(intent, REQUEST_ARTICLE_DETAILS);
    }

    @Override
    public void initScreenUI() {
        // Hands over the state kept here plus the intent's action. On first creation the source
        // and section are null and the mode is SOURCE_CATEGORIES.
        presenter.onMainViewScreenCreated(currentSource, currentSection, displayMode, getIntent().getAction());
    }

    /**
     * Tabs run from the source's first category, or from its last one in RTL builds; currentItem
     * already counts in rendered order.
     */
    @Override
    public void renderSourceCategoriesPager(Source currentSource, int currentItem) {
        // Stored before rendering, so later reloads and selectNotificationsTab use this source.
        this.currentSource = currentSource;
        displayMode = DisplayMode.SOURCE_CATEGORIES;
        currentSourceTextView.setText(currentSource.getTitle());
        // Example: four categories in an RTL build start at index 3 with direction -1. Other
        // builds start at 0 with direction 1.
        int start = BuildConfig.IS_RTL ? currentSource.getCategories().size() - 1 : 0;
        renderPager(new SourceCategoriesPagerAdapter(getSupportFragmentManager(), this, currentSource, start, BuildConfig.IS_RTL ? -1 : 1), currentItem);
    }

    @Override
    public void populateSourcesSpinner(List<Source> storedSources, Source currentSource, String logosUrl) {
        // Replaces the list that onSourceSelected hands to the presenter. The row adapter is
        // rebuilt from scratch on each call.
        this.storedSources = storedSources;
        currentSourceTextView.setText(currentSource.getTitle());
        ItemAdapter<SourceItem> itemAdapter = new ItemAdapter<>();
        for (Source source : storedSources) {
            // Each row gets this activity as its SourceListener, which is how a tap reaches
            // onSourceSelected.
            itemAdapter.add(new SourceItem(source, this, logosUrl));
        }
        sourcesRecyclerView.setAdapter(FastAdapter.with(itemAdapter));
    }

    /**
     * Shown when the user comes back from an article. No id, no interstitial.
     */
    @Override
    public void loadInterstitial() {
        // The id is checked for emptiness, not for null, so the ad manager must return a non-null
        // string. Each call with an id creates a new ad in place of the earlier one.
        String adUnitId = adManager.getArticleReturnInterstitialAdId();
        if (!adUnitId.isEmpty()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(adUnitId);
            // The test device from the ad manager is added to the request, so that device receives
            // test ads.
            interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(adManager.getTestDevice()).build());
        }
    }

    @Override
    public void showInterstitial() {
        // Does nothing if no ad was created or if it has not finished loading.
        if (interstitialAd != null && interstitialAd.isLoaded()) interstitialAd.show();
    }

    @Override
    public void showImageShowcase() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.ixritec_image_showcase)
                .setPositiveButton(R.string.ixritec_ok, null)
                .show();
    }

    @Override
    public void showLogoutConfirmation() {
        // Logout runs only from the positive button; cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.ixritec_logout_confirmation)
                .setPositiveButton(R.string.ixritec_logout, (dialog, which) -> presenter.logout())
                .setNegativeButton(R.string.ixritec_cancel, null)
                .show();
    }

    @Override
    public void clearNotificationBadges() {
        // Clears the count on the launcher icon.
        ShortcutBadger.removeCount(this);
    }

    @Override
    public void showDisplaySmallCardsButton() {
        showView(showSmallCards);
        hideView(showFullCards);
    }

    @Override
    public void showDisplayFullCardsButton() {
        showView(showFullCards);
        hideView(showSmallCards);
    }

    /**
     * A banner that fails to load leaves no gap.
     */
    @Override
    public void initHomeBanner(String homeBannerAdUnitId, String testDevice) {
        // Calling this again destroys the previous banner before a new one takes its slot.
        if (homeBannerAdView != null) homeBannerAdView.destroy();
        homeBannerAdView = new AdView(this);
        homeBannerAdView.setAdSize(AdSize.BANNER);
        homeBannerAdView.setAdUnitId(homeBannerAdUnitId);
        homeBannerAdView.setAdListener(new NewsAdListener<HomeActivity>(this) {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The null checks cover a load failure that is reported after the activity or its
                // banner holder is gone.
                if (parent.get() != null && parent.get().homeBanner != null) parent.get().hideView(parent.get().homeBanner);
            }
        });
        ((ViewGroup) homeBanner).removeAllViews();
        ((ViewGroup) homeBanner).addView(homeBannerAdView);
        // The given test device is added to the request, so that device receives test ads.
        homeBannerAdView.loadAd(new AdRequest.Builder().addTestDevice(testDevice).build());
    }

    @Override
    public void openSettingsScreen() {
        // The settings result arrives under REQUEST_SETTINGS, and its reload_screen extra decides
        // whether the screen reloads.
        startActivityForResult(new Intent(this, SettingsActivity.class), REQUEST_SETTINGS);
    }

    /**
     * The second showcase follows once this one is dismissed.
     */
    @Override
    public void showSettingsShowcase() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.ixritec_settings_showcase)
                .setPositiveButton(R.string.ixritec_ok, null)
                .setOnDismissListener(dialog -> presenter.onHideFirstShowcase())
                .show();
    }

    @Override
    public void openLoginScreen() {
        // Only a RESULT_OK from this screen leads to onUserLoggedIn.
        startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
    }

    @Override
    public void setupUserNavigationMenu(List<Section> dynamicSections) {
        addNavigationItems(dynamicSections);
        // The user menu ends with logout where the guest menu ends with login. Both share the
        // items from addNavigationItems.
        navigationView.getMenu().add(Menu.NONE, R.id.nav_logout, Menu.NONE, R.string.ixritec_logout);
    }

    @Override
    public void initNavHeader(User user) {
        getNavHeader().setText(user.getEmail());
    }

    @Override
    public void showSourcesChangedNotification() {
        showToast(R.string.ixritec_sources_changed);
        // The presenter is told as soon as the toast is queued, not when the toast disappears.
        presenter.onSourcesUpdatedTooltipShown();
    }

    /**
     * Throws when no mail app takes the intent; the presenter then tries a plain one.
     */
    @Override
    public void startEmailSending(Intent email) {
        startActivity(email);
    }

    @Override
    public void resetNavigationMenu() {
        // Removes every item, including login or logout, so a rebuilt menu starts empty.
        navigationView.getMenu().clear();
    }

    /**
     * Before the tabs exist the presenter opens the tab from the intent's action itself.
     */
    @Override
    public void selectNotificationsTab() {
        if (currentSource != null) presenter.onSelectNotificationsTabRequested(displayMode, currentSource);
    }

    @Override
    public void openUrlInBrowser(String url) {
        openInExternalBrowser(url);
    }

    @Override
    public void showOldAppAlert() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.ixritec_old_app_alert)
                .setPositiveButton(R.string.ixritec_ok, null)
                .show();
    }

    @Override
    public void initDrawer(List<Section> dynamicSections) {
        // The listener is set again on each call, replacing any earlier one. The menu is emptied
        // before presenter.onInitDrawer runs.
        navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        resetNavigationMenu();
        presenter.onInitDrawer();
    }

    /**
     * Remote config has changed: the graph is built again and this screen takes the new one.
     */
    @Override
    public void recreateDependencies() {
        // The app's components are rebuilt first, so that injectDependencies takes from the new
        // graph. Every injected field, the presenter included, is then assigned again.
        getNewsApp().recreateMainComponents();
        injectDependencies();
    }
}
