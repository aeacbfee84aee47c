/*
 * Drives the home screen end to end under Robolectric, with native graphics on a 360x640dp screen,
 * against the local stub server. Each test starts from the app's first start through
 * HomeSteps.firstStart, then acts through views. After each action it calls host.settle() so work
 * and navigation can finish. Results are read from adapters, toasts, dialogs, notifications and
 * host.external, the intents sent outside the app. Tests that stop or replace the server start it
 * again in a finally block, so the next test finds it running.
 */
package com.ixritec.news.ui.home;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ixritec.entities.AdItem;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.remote.RemoteFeatureConfig;
import com.ixritec.news.R;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.push.NotificationsManager;
import com.ixritec.news.ui.article.ArticleDetailsActivity;
import com.ixritec.news.ui.home.recycleritems.AdBannerItem;
import com.ixritec.news.ui.home.recycleritems.AdNativeExpressItem;
import com.ixritec.news.ui.home.recycleritems.NewsListCardItem;
import com.ixritec.news.ui.home.recycleritems.SmallAdNativeExpressItem;
import com.ixritec.news.ui.source.SourceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.ixritec.news.ui.home.HomeSteps.card;
import static com.ixritec.news.ui.home.HomeSteps.cards;
import static com.ixritec.news.ui.home.HomeSteps.confirm;
import static com.ixritec.news.ui.home.HomeSteps.drawer;
import static com.ixritec.news.ui.home.HomeSteps.firstStart;
import static com.ixritec.news.ui.home.HomeSteps.items;
import static com.ixritec.news.ui.home.HomeSteps.list;
import static com.ixritec.news.ui.home.HomeSteps.pull;
import static com.ixritec.news.ui.home.HomeSteps.recycler;
import static com.ixritec.news.ui.home.HomeSteps.refreshing;
import static com.ixritec.news.ui.home.HomeSteps.selectTab;
import static com.ixritec.news.ui.home.HomeSteps.serveListAds;
import static com.ixritec.news.ui.home.HomeSteps.tabs;
import static com.ixritec.news.ui.home.HomeSteps.tapRow;
import static com.ixritec.news.ui.home.HomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's jobs, from the app's first start on the stub server's data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class HomeJobsTest {

    /**
     * The host of the current test, built anew by installed() before each test.
     */
    AppHost host;

    @Before
    public void installed() {
        StubServer.start();
        // Each test gets a new AppHost over a fixed directory under java.io.tmpdir.
        // HomeRulesTest.startedHost builds it the same way.
        host = new AppHost(new File(System.getProperty("java.io.tmpdir"), "home-screens"));
    }

    @Test
    public void browsesTheNewsOfTheSourceByCategoryTabs() {
        HomeActivity home = firstStart(host);
        assertEquals("All news", home.currentSourceTextView.getText().toString());
        // On first start the source reads "All news" with seven category tabs, Latest first.
        assertEquals(Arrays.asList("Latest", "Local", "Sports", "Economy", "Technology", "Videos", "Culture"), tabs(home));

        NewsListFragment latest = list(home);
        List<NewsItem> items = items(latest);
        // The first page holds 20 news; items() leaves ads out of the count.
        assertEquals(20, items.size());
        View card = card(latest, 0);
        assertEquals("City council opens new riverside park", text(card, R.id.article_title));
        assertEquals("Daily Courier", text(card, R.id.article_source));
        assertFalse(text(card, R.id.article_time).isEmpty());
        assertNotNull(((ImageView) card.findViewById(R.id.article_image)).getDrawable());

        // The end of the list brings the next page, which goes on where the first one stopped.
        recycler(latest).scrollToPosition(19);
        // Scrolling to the last of the 20 items makes the list ask for the next page; settling
        // lets it arrive.
        host.settle();
        items = items(latest);
        assertEquals(40, items.size());
        // Forty distinct ids show that page two repeats nothing from page one.
        assertEquals(40, new HashSet<>(ids(items)).size());
        // Each date must be no later than the one before it. Equal times pass, since only after()
        // fails the check.
        for (int i = 1; i < items.size(); i++) assertFalse(items.get(i).getDateIso8601().after(items.get(i - 1).getDateIso8601()));

        pull(latest);
        host.settle();
        // A pull to refresh reloads the same ids in the same order, and the spinner stops
        // afterwards.
        assertEquals(ids(items), ids(items(latest)));
        assertFalse(refreshing(latest));

        selectTab(home, "Economy");
        host.settle();
        items = items(list(home));
        assertEquals(8, items.size());
        // The Economy tab holds 8 news, each with category id 3.
        for (NewsItem item : items) assertEquals(3, item.getCategoryId());
    }

    @Test
    public void showsAnEmptyCategoryAndTellsWhenTheServerIsDown() {
        HomeActivity home = firstStart(host);
        selectTab(home, "Culture");
        host.settle();
        // An empty category shows no rows, and its spinner stops all the same.
        assertEquals(0, recycler(list(home)).getAdapter().getItemCount());
        assertFalse(refreshing(list(home)));

        StubServer.stop();
        // Declared outside the try so the pull after the finally can reuse the same fragment. It
        // is only reached when the try completed and assigned it.
        NewsListFragment technology;
        try {
            selectTab(home, "Technology");
            host.settle();
            technology = list(home);
            assertEquals(0, recycler(technology).getAdapter().getItemCount());
            // With the server down the tab stays empty and a toast reports the error.
            assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarted even when an assertion fails, so the tests after this one find the server
            // up.
            StubServer.start();
        }
        pull(technology);
        host.settle();
        // Pulling the failed tab once the server is back loads its 8 news without selecting the
        // tab again.
        assertEquals(8, items(technology).size());
    }

    @Test
    public void switchesTheSourceFromTheDropDown() {
        HomeActivity home = firstStart(host);
        home.sourcesDropDownTrigger.performClick();
        host.settle();
        assertTrue(home.sourcesListWrapper.isShown());
        tapRow(home.sourcesRecyclerView, "Daily Courier");
        host.settle();

        // Picking a source closes the drop-down list.
        assertFalse(home.sourcesListWrapper.isShown());
        assertEquals("Daily Courier", home.currentSourceTextView.getText().toString());
        // The tabs shrink to that source's four categories, and its list holds 3 news, all from
        // "courier".
        assertEquals(Arrays.asList("Local", "Sports", "Economy", "Culture"), tabs(home));
        List<NewsItem> items = items(list(home));
        assertEquals(3, items.size());
        for (NewsItem item : items) assertEquals("courier", item.getSource());
    }

    @Test
    public void keepsTheCardStyleChosen() {
        HomeActivity home = firstStart(host);
        // Small cards are the default, so the button offered is the one for full cards.
        assertEquals(R.id.news_list_small_card_item, cards(list(home)).get(0).getType());
        assertTrue(home.showFullCards.isShown());

        home.showFullCards.performClick();
        host.settle();
        // After the switch the first card is big, and the two buttons trade places.
        assertEquals(R.id.news_list_big_card_item, cards(list(home)).get(0).getType());
        assertTrue(home.showSmallCards.isShown());
        assertFalse(home.showFullCards.isShown());

        // The app started again shows the same cards.
        host.launch(null);
        home = host.reach(HomeActivity.class);
        assertEquals(R.id.news_list_big_card_item, cards(list(home)).get(0).getType());
        assertTrue(home.showSmallCards.isShown());
    }

    @Test
    public void actsOnACard() {
        HomeActivity home = firstStart(host);
        NewsListFragment latest = list(home);
        NewsItem first = items(latest).get(0);

        card(latest, 0).performClick();
        IntentForResult article = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ArticleDetailsActivity.class.getName(), article.intent.getComponent().getClassName());
        // The article opens for a result with request code 1005, carrying the tapped NewsItem
        // under "news_item".
        assertEquals(1005, article.requestCode);
        assertEquals(first.getArticleId(), ((NewsItem) article.intent.getParcelableExtra("news_item")).getArticleId());

        card(latest, 0).findViewById(R.id.like_article).performClick();
        host.settle();
        // A liked card tints its like icon with colorPrimary; the article then appears alone in
        // Favourites.
        assertEquals(color(R.color.colorPrimary), tint(card(latest, 0)));
        drawer(host, home, "Favourites");
        assertEquals(Arrays.asList(first.getArticleId()), ids(items(list(home))));
        card(list(home), 0).findViewById(R.id.like_article).performClick();
        host.settle();
        // Unliking from Favourites turns the tint back to darkGrey, and Favourites opened again is
        // empty.
        assertEquals(color(R.color.darkGrey), tint(card(list(home), 0)));
        drawer(host, home, "Favourites");
        assertEquals(0, items(list(home)).size());

        drawer(host, home, "News");
        // Back in News the pager shows a new fragment, so the list is fetched again.
        latest = list(home);
        card(latest, 0).findViewById(R.id.share_article).performClick();
        host.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.show_all).performClick();
        host.settle();
        // The last intent sent outside is the chooser that the sheet's show_all button started;
        // its inner intent's text is a link.
        Intent chooser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("http"));

        card(latest, 0).findViewById(R.id.download_article).performClick();
        host.settle();
        // A download ends with a toast naming the title, and the card then shows the downloaded
        // mark in place of the download button.
        assertEquals("Saved for offline reading\n" + first.getTitle(), ShadowToast.getTextOfLatestToast());
        assertTrue(card(latest, 0).findViewById(R.id.downloaded).isShown());
        assertFalse(card(latest, 0).findViewById(R.id.download_article).isShown());

        card(latest, 0).findViewById(R.id.article_source).performClick();
        // settle() returns the activity on top, here the source screen, opened for the card's
        // source id "courier".
        SourceActivity source = (SourceActivity) host.settle();
        assertEquals("courier", source.getIntent().getStringExtra(SourceActivity.EXTRA_SOURCE_ID));
    }

    @Test
    public void aDownloadEndingAfterItsListIsLeftIsKeptWithoutCrashing() {
        HomeActivity home = firstStart(host);
        NewsItem first = items(list(home)).get(0);
        // The crash list is fetched before the steps and compared with an empty list at the end,
        // so any caught crash is printed when the assertion fails.
        List<Throwable> crashes = AppHost.crashes();

        // The drawer is opened first so that Favourites can be tapped right after the download
        // click, with no settle between them, while the download is still running.
        home.drawerButton.performClick();
        host.settle();
        card(list(home), 0).findViewById(R.id.download_article).performClick();
        // Favourites picked at once, before the download has ended.
        tapRow(home.navigationView, "Favourites");
        host.settle();

        assertEquals(new ArrayList<Throwable>(), crashes);
        drawer(host, home, "Downloads");
        // The download still completes after its list was left, and Downloads shows the article.
        assertEquals(Arrays.asList(first.getArticleId()), ids(items(list(home))));
    }

    @Test
    public void drawerOpensListsSectionsSettingsAndTheOutside() {
        HomeActivity home = firstStart(host);
        NewsItem first = items(list(home)).get(0);
        card(list(home), 0).findViewById(R.id.download_article).performClick();
        host.settle();

        drawer(host, home, "Downloads");
        assertEquals("Downloads", home.viewTitle.getText().toString());
        assertEquals(Arrays.asList(first.getArticleId()), ids(items(list(home))));
        // Tapping the downloaded mark asks for confirmation; once confirmed, the card offers the
        // download button again and Downloads is empty.
        card(list(home), 0).findViewById(R.id.downloaded).performClick();
        host.settle();
        confirm(host);
        assertTrue(card(list(home), 0).findViewById(R.id.download_article).isShown());
        drawer(host, home, "Downloads");
        assertEquals(0, items(list(home)).size());

        drawer(host, home, "Sports");
        assertEquals("Sports", home.viewTitle.getText().toString());
        // A category section puts its own tab first, then one tab per source.
        assertEquals("Sports", tabs(home).get(0));
        // Those three source tabs are compared as a set because their order is not fixed by the
        // test.
        assertEquals(new HashSet<>(Arrays.asList("Daily Courier", "Desert Tribune", "Valley Gazette")), new HashSet<>(tabs(home).subList(1, 4)));
        for (NewsItem item : items(list(home))) assertEquals(2, item.getCategoryId());

        drawer(host, home, "News");
        drawer(host, home, "Settings");
        tapRow(host.top(), "Categories");
        host.settle();
        // Unticking Sports in the Categories dialog and confirming removes that tab from home once
        // Settings is left.
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sports");
        confirm(host);
        host.back();
        assertEquals(Arrays.asList("Latest", "Local", "Economy", "Technology", "Videos", "Culture"), tabs(home));

        // The remote config is read from the app so the contact and web site intents can be
        // checked against its values.
        RemoteFeatureConfig remoteConfig = home.getNewsApp().getRemoteFeatureConfig().getRemoteFeatureConfig();
        drawer(host, home, "Share the app");
        assertEquals(Intent.ACTION_CHOOSER, host.external.get(host.external.size() - 1).getAction());
        drawer(host, home, "Contact us");
        // Contact us addresses its email to the configured feedback address.
        assertEquals(remoteConfig.feedbackEmail, host.external.get(host.external.size() - 1).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        drawer(host, home, "Web site");
        // Web site opens the configured URL as the intent's data.
        assertEquals(remoteConfig.webUrl, host.external.get(host.external.size() - 1).getDataString());
    }

    @Test
    public void readAllBreakingNewsOpensTheNotificationsTab() {
        HomeActivity home = firstStart(host);
        // Favourites is opened first so that home is off the news tabs when the notification's
        // action brings it back.
        drawer(host, home, "Favourites");

        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        push.putExtra("article", "{\"articleId\":\"98f36c4a200c32444fc65a68e7189f6f\",\"id\":1001,\"title\":\"City council opens new riverside park\","
                + "\"source\":\"courier\",\"originalSource\":\"courier\",\"dateIso8601\":\"2024-05-20T12:00:00+0000\"}");
        // A messaging intent carrying one article in JSON goes to the app's push handling.
        AppHost.deliver(push);
        while (notifications().getNotification(NotificationsManager.INBOX_NOTIFICATION_ID) == null) host.settle(2_000, 100);
        Intent readAll = null;
        for (Notification.Action action : notifications().getNotification(NotificationsManager.INBOX_NOTIFICATION_ID).actions) {
            Intent intent = shadowOf(action.actionIntent).getSavedIntent();
            // Among the notification's actions, the one whose saved intent has the
            // view-all-breaking-news action is kept.
            if (NotificationsManager.ACTION_VIEW_ALL_BREAKING_NEWS.equals(intent.getAction())) readAll = intent;
        }

        // Launching that intent reuses the running home rather than creating a new one, and the
        // inbox notification is cleared.
        assertEquals(home, host.launch(readAll));
        // The pager returns to Latest, and the pushed article comes first.
        assertEquals("Latest", tabs(home).get(home.viewPager.getCurrentItem()));
        assertEquals("City council opens new riverside park", items(list(home)).get(0).getTitle());
        assertNull(notifications().getNotification(NotificationsManager.INBOX_NOTIFICATION_ID));
    }

    @Test
    public void asksForTheHomeBannerWhichFailsSoftly() {
        HomeActivity home = firstStart(host);
        // The banner's AdView is the first child of the home banner container.
        AdView banner = (AdView) ((ViewGroup) home.homeBanner).getChildAt(0);
        assertEquals("ca-app-pub-3940256099942544/6300978111", banner.getAdUnitId());
        // The banner stays hidden, yet the list still holds its 20 news.
        assertFalse(home.homeBanner.isShown());
        assertEquals(20, items(list(home)).size());
    }

    @Test
    public void asksForListAdsAndShowsTheListWithoutThem() throws Exception {
        // serveListAds replaces the stub server with a copy whose configuration puts ads in the
        // list instead of the home banner.
        Process server = serveListAds();
        try {
            HomeActivity home = firstStart(host);
            NewsListFragment latest = list(home);
            List<NewsListCardItem> cards = cards(latest);
            // An ad takes card position 3 while the 20 news stay, so the article after it moves to
            // position 4.
            assertTrue(cards.get(3) instanceof AdBannerItem);
            assertEquals(20, items(latest).size());
            ViewGroup adCard = (ViewGroup) card(latest, 3);
            assertEquals("ca-app-pub-3940256099942544/6300978111", ((AdView) adCard.getChildAt(0)).getAdUnitId());
            assertEquals("University team builds a low cost water sensor", text(card(latest, 4), R.id.article_title));
            // With list ads, the home banner container has no child.
            assertEquals(0, ((ViewGroup) home.homeBanner).getChildCount());
        } finally {
            server.destroy();
            // Waiting for the process to exit before starting the stub server again keeps the two
            // from clashing.
            server.waitFor();
            StubServer.start();
        }
    }

    @Test
    public void listAdsTakeTheCardSizeChosen() throws Exception {
        Process server = serveListAds();
        try {
            HomeActivity home = firstStart(host);
            // Card 9 is a native express ad, shown in its small form while small cards are chosen.
            assertEquals("NATIVE_EXPRESS_AD", ((AdItem) cards(list(home)).get(9).getModel()).getAdType());
            assertEquals(SmallAdNativeExpressItem.class, cards(list(home)).get(9).getClass());

            home.showFullCards.performClick();
            host.settle();
            // Choosing full cards turns that same ad into its full-size form.
            assertEquals(AdNativeExpressItem.class, cards(list(home)).get(9).getClass());
        } finally {
            server.destroy();
            server.waitFor();
            StubServer.start();
        }
    }

    /**
     * The shadow of the app's NotificationManager, used to read posted notifications by id.
     */
    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    static int tint(View card) {
        // The default color of the like icon's tint, which tells a liked card from an unliked one.
        return ImageViewCompat.getImageTintList((ImageView) card.findViewById(R.id.like_article)).getDefaultColor();
    }

    static int color(int id) {
        return ContextCompat.getColor(AppHost.app(), id);
    }

    /**
     * Article ids in list order; tests compare them as lists for order and as sets for uniqueness.
     */
    static List<String> ids(List<NewsItem> items) {
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = items.get(i).getArticleId();
        return Arrays.asList(ids);
    }
}
