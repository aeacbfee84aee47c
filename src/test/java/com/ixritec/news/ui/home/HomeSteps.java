package com.ixritec.news.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixritec.entities.AdItem;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.ui.home.recycleritems.NewsListCardItem;
import com.ixritec.news.ui.terms.TermsActivity;

import com.mikepenz.fastadapter.FastAdapter;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * What a user does on the way to home and on it, for the home tests: the first start (terms, then
 * every source of both groups), the lists of the pager, and taps on rows found by their text.
 */
final class HomeSteps {

    private HomeSteps() {
    }

    /** The app's first start up to home, with the two tutorial hints dismissed. */
    static HomeActivity firstStart(AppHost host) {
        Activity screen = host.launch(null);
        for (int i = 0; i < 10 && !(screen instanceof TermsActivity); i++) {
            // The first test of a run creates the app before the server's address is set: the
            // user retries the remote config that failed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
            }
            screen = host.settle();
        }
        screen.findViewById(R.id.accept_button).performClick();
        screen = host.settle();
        for (String[] group : new String[][]{{"Gulf", "Daily Courier", "Evening Herald"}, {"Levant", "Desert Tribune", "Valley Gazette"}}) {
            tapRow(screen, group[0]);
            screen = host.settle();
            for (int i = 1; i < group.length; i++) tapRow(screen, group[i]);
            screen = host.back();
        }
        screen.findViewById(R.id.save_sources).performClick();
        HomeActivity home = host.reach(HomeActivity.class);
        confirm(host);
        confirm(host);
        return home;
    }

    /** The positive button of the dialog on top. */
    static void confirm(AppHost host) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    /** The stub server's configuration with its home ads of the given type ("banner" or "list"). */
    static String configuration(String homeAdsType) {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/server/data/configuration.json")), StandardCharsets.UTF_8)
                    .replace("\"home_ads\": {\"enabled\": true, \"type\": \"banner\"", "\"home_ads\": {\"enabled\": true, \"type\": \"" + homeAdsType + "\"");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The stub server again, on its port, from a copy of it whose configuration has list ads in
     * place of the home banner; destroying the process takes it down.
     */
    static Process serveListAds() throws IOException, InterruptedException {
        StubServer.stop();
        Path copy = Files.createTempDirectory("home-list-ads");
        Files.createDirectory(copy.resolve("data"));
        Files.copy(Paths.get("stubs/server/server.js"), copy.resolve("server.js"));
        try (DirectoryStream<Path> data = Files.newDirectoryStream(Paths.get("stubs/server/data"))) {
            for (Path file : data) Files.copy(file, copy.resolve("data").resolve(file.getFileName()));
        }
        Files.write(copy.resolve("data/configuration.json"), configuration("list").getBytes(StandardCharsets.UTF_8));
        String port = String.valueOf(URI.create(System.getProperty("stubs.server")).getPort());
        Process server = new ProcessBuilder("node", copy.resolve("server.js").toString(), port).redirectErrorStream(true)
                .redirectOutput(copy.resolve("server.log").toFile()).start();
        for (int i = 0; i < 100; i++) {
            try {
                new URL(System.getProperty("stubs.server") + "/api/").openStream().close();
                break;
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        return server;
    }

    /** The list on the pager's current page. */
    static NewsListFragment list(HomeActivity home) {
        return (NewsListFragment) ((FragmentStatePagerAdapter) home.viewPager.getAdapter()).instantiateItem(home.viewPager, home.viewPager.getCurrentItem());
    }

    static RecyclerView recycler(NewsListFragment list) {
        return list.getView().findViewById(R.id.newsitem_list);
    }

    /** The news the list shows, ads left out. */
    static List<NewsItem> items(NewsListFragment list) {
        List<NewsItem> items = new ArrayList<>();
        for (NewsListCardItem card : cards(list)) if (!(card.getModel() instanceof AdItem)) items.add(card.getModel());
        return items;
    }

    static List<NewsListCardItem> cards(NewsListFragment list) {
        FastAdapter<?> adapter = (FastAdapter<?>) recycler(list).getAdapter();
        List<NewsListCardItem> cards = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof NewsListCardItem) cards.add((NewsListCardItem) adapter.getItem(i));
        }
        return cards;
    }

    /** The laid-out card at a position near the top. */
    static View card(NewsListFragment list, int position) {
        RecyclerView recycler = recycler(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Pull to refresh: what the layout calls once the user has pulled far enough. */
    static void pull(NewsListFragment list) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getView().findViewById(R.id.swiperefresh))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean refreshing(NewsListFragment list) {
        return ((SwipeRefreshLayout) list.getView().findViewById(R.id.swiperefresh)).isRefreshing();
    }

    static void selectTab(HomeActivity home, String title) {
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) {
            if (title.equals(home.viewPager.getAdapter().getPageTitle(i).toString())) home.tabLayout.getTabAt(i).select();
        }
    }

    static List<String> tabs(HomeActivity home) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.viewPager.getAdapter().getCount(); i++) titles.add(home.viewPager.getAdapter().getPageTitle(i).toString());
        return titles;
    }

    /** Opens the drawer and taps its item. */
    static void drawer(AppHost host, HomeActivity home, String item) {
        home.drawerButton.performClick();
        host.settle();
        tapRow(home.navigationView, item);
        host.settle();
    }

    static void tapRow(Activity screen, String text) {
        tapRow(screen.getWindow().getDecorView(), text);
    }

    /** Taps the list row that shows the text. */
    static void tapRow(View root, String text) {
        View view = AppHost.find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }
}
