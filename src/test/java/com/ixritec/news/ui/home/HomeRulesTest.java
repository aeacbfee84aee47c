package com.ixritec.news.ui.home;

import android.preference.PreferenceManager;

import com.ixritec.android.client.entities.response.NewsListResponse;
import com.ixritec.entities.AdItem;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.di.components.DaggerMainComponent;
import com.ixritec.news.di.components.MainComponent;
import com.ixritec.news.di.modules.MainModule;
import com.ixritec.news.di.modules.TrackingModule;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.managers.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixritec.news.ui.home.HomeSteps.card;
import static com.ixritec.news.ui.home.HomeSteps.firstStart;
import static com.ixritec.news.ui.home.HomeSteps.items;
import static com.ixritec.news.ui.home.HomeSteps.list;
import static com.ixritec.news.ui.home.HomeSteps.recycler;
import static com.ixritec.news.ui.home.HomeSteps.tabs;
import static com.ixritec.news.ui.home.HomeSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules the home lists rest on: which load-more items are repeats, where ads go in, where paging
 * stops, and which cards show as downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeRulesTest {

    /** A load-more page loses every item whose id or title the list has had, and repeats within itself. */
    @Test
    public void duplicateFilterDropsRepeatedIdsAndTitles() throws Exception {
        NewsListFragment fragment = new NewsListFragment();
        ((NewsApp) AppHost.app()).createNewsListComponents(fragment).inject(fragment);
        DuplicateFilterMapper filter = new DuplicateFilterMapper(fragment.presenter);

        filter.apply(response(item("a", "Harbour reopens"), item("b", "Rain expected")));
        NewsListResponse next = response(item("b", "Rain expected"), item("c", "Harbour reopens"),
                item("d", "Bridge repaired"), item("d", "Bridge repaired"), item("e", "Bridge repaired"));
        assertSame(next, filter.apply(next));
        assertEquals(Arrays.asList("d"), HomeJobsTest.ids(next.getItems()));
    }

    /**
     * In list mode the ads go in from the first position on, one every frequency items counted in
     * the list as it grows, their types in the order of the distribution, up to the allowed count.
     * In banner mode the list gets none.
     */
    @Test
    public void adsGoIntoTheListAtTheirPositionsOnce() {
        AdManager ads = adManager("list");
        List<NewsItem> items = news(40);
        ads.injectAds(items).blockingFirst();
        assertEquals(42, items.size());
        List<String> placed = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdItem) placed.add(i + " " + ((AdItem) items.get(i)).getAdType());
        }
        assertEquals(Arrays.asList("3 BANNER", "9 NATIVE_EXPRESS_AD"), placed);
        assertFalse(ads.isHomeBannerAdEnabled());

        ads = adManager("banner");
        items = news(40);
        ads.injectAds(items).blockingFirst();
        assertEquals(40, items.size());
        assertTrue(ads.isHomeBannerAdEnabled());
    }

    /** Past the last page the list asks a few pages further, then stops without a loader. */
    @Test
    public void pagingStopsAtTheEndOfTheNews() {
        AppHost host = startedHost();
        NewsListFragment latest = list(firstStart(host));
        for (int end = 0; end < 2; end++) {
            recycler(latest).scrollToPosition(recycler(latest).getAdapter().getItemCount() - 1);
            host.settle();
        }
        assertEquals(40, items(latest).size());
        assertEquals(40, recycler(latest).getAdapter().getItemCount());
    }

    /** Once the ad configuration has changed, a reset gives the news list the new ad unit id. */
    @Test
    public void resetAdsConfigTakesTheChangedNewsListAdId() {
        MainComponent graph = graph("list");
        AdManager ads = graph.getAdManager();
        assertEquals("ca-app-pub-3940256099942544/2247696110", ads.getNewsListAdId());
        graph.getCloudConfigurationManager().getConfiguration().getAds().getHomeAds().getHomeNetworks().get(0)
                .setNativeExpressAdId("ca-app-pub-3940256099942544/1044960115");
        ads.resetAdsConfig();
        assertEquals("ca-app-pub-3940256099942544/1044960115", ads.getNewsListAdId());
    }

    /** A list loaded after an article was saved shows that card as downloaded, and only that one. */
    @Test
    public void savedArticlesShowAsDownloadedInLaterLists() {
        AppHost host = startedHost();
        HomeActivity home = firstStart(host);
        card(list(home), 0).findViewById(R.id.download_article).performClick();
        host.settle();

        home.sourcesDropDownTrigger.performClick();
        host.settle();
        tapRow(home.sourcesRecyclerView, "Daily Courier");
        host.settle();
        assertEquals("Local", tabs(home).get(0));
        List<NewsItem> local = items(list(home));
        assertEquals("City council opens new riverside park", local.get(0).getTitle());
        assertEquals(NewsItem.DownloadStatus.DOWNLOADED, local.get(0).getDownloadStatus());
        assertTrue(card(list(home), 0).findViewById(R.id.downloaded).isShown());
        assertEquals(NewsItem.DownloadStatus.NONE, local.get(1).getDownloadStatus());
        assertFalse(card(list(home), 1).findViewById(R.id.downloaded).isShown());
    }

    static AppHost startedHost() {
        StubServer.start();
        return new AppHost(new File(System.getProperty("java.io.tmpdir"), "home-screens"));
    }

    /** The app's ad manager over the stub server's configuration, its home ads of the given type. */
    static AdManager adManager(String type) {
        return graph(type).getAdManager();
    }

    /** The app's graph over the stub server's configuration, its home ads of the given type. */
    static MainComponent graph(String type) {
        PreferenceManager.getDefaultSharedPreferences(AppHost.app()).edit()
                .putString("api_config_and_settings", HomeSteps.configuration(type)).commit();
        return DaggerMainComponent.builder()
                .mainModule(new MainModule((NewsApp) AppHost.app()))
                .trackingModule(new TrackingModule())
                .build();
    }

    static List<NewsItem> news(int count) {
        List<NewsItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add(item("n" + i, "News " + i));
        return items;
    }

    static NewsItem item(String id, String title) {
        NewsItem item = new NewsItem();
        item.setArticleId(id);
        item.setTitle(title);
        return item;
    }

    static NewsListResponse response(NewsItem... items) {
        NewsListResponse response = new NewsListResponse();
        for (NewsItem item : items) response.addItem(item);
        return response;
    }
}
