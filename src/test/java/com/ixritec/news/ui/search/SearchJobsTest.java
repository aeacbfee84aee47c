/*
 * Exercises the search screen opened from home's search icon, against the stub server's articles.
 * startUp walks a fresh install through terms, sources and the home hint as a user would, and
 * submit types a query and presses the keyboard's search action. titles and favourites read back
 * what the list shows and what the app stored. The tests cover a replaced result list with like,
 * source and article taps, the no-result and failed cases through toasts, and the dropping of an
 * answer to an older search.
 */
package com.ixritec.news.ui.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.di.components.ApiComponent;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.ui.article.ArticleDetailsActivity;
import com.ixritec.news.ui.home.HomeActivity;
import com.ixritec.news.ui.source.SourceActivity;
import com.ixritec.news.ui.sources.SourcesSelectorActivity;
import com.ixritec.news.ui.terms.TermsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search job from home's search icon, on the stub server's data, after the real start-up (terms accepted and
 * sources picked as a user would).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class SearchJobsTest {
    /**
     * Titles the "marathon" query must list, in this order; the id belongs to the first and is
     * looked up as a key among the favourites.
     */
    static final String MARATHON_PICTURES = "Photo gallery: the marathon in four pictures";
    static final String MARATHON_PICTURES_ID = "8a459adfc22045ab2fa329ccb4cf5519";
    static final String MARATHON_FINISH = "Video: the marathon finish line";

    /**
     * The search tests keep app data in their own temp folder.
     */
    final AppHost host = new AppHost(new File(System.getProperty("java.io.tmpdir"), "screens-search"));

    @BeforeClass
    public static void server() {
        // Started once for the class; the test that stops it starts it again.
        StubServer.start();
    }

    @Test
    public void searchListsMatchesOpensLikesShowsSourceAndCloses() throws Exception {
        HomeActivity home = startUp(host);
        home.findViewById(R.id.search_icon).performClick();
        SearchActivity search = host.reach(SearchActivity.class);

        // A second search reuses the screen's query with the new text and replaces the list.
        submit(search, "harbour");
        // The "marathon" results must replace the "harbour" list rather than add to it.
        assertFalse(titles(search).contains(MARATHON_PICTURES));
        submit(search, "marathon");
        assertEquals(Arrays.asList(MARATHON_PICTURES, MARATHON_FINISH), titles(search));
        RecyclerView results = search.findViewById(R.id.search_results);
        View first = results.getChildAt(0);
        // The first row must use the small card layout.
        assertEquals(R.id.news_list_small_card_item, results.getChildViewHolder(first).getItemViewType());

        first.findViewById(R.id.like_article).performClick();
        // Like toggles: the first click must add the id to the favourites, and the second must
        // remove it. favourites() settles before reading.
        assertTrue(favourites().containsKey(MARATHON_PICTURES_ID));
        first.findViewById(R.id.like_article).performClick();
        assertFalse(favourites().containsKey(MARATHON_PICTURES_ID));

        first.findViewById(R.id.article_source).performClick();
        Activity source = host.reach(SourceActivity.class);
        // Tapping the source must open the source screen for "tribune".
        assertEquals("tribune", source.getIntent().getStringExtra(SourceActivity.EXTRA_SOURCE_ID));
        host.back();

        first.performClick();
        Activity article = host.reach(ArticleDetailsActivity.class);
        assertEquals(MARATHON_PICTURES, ((NewsItem) article.getIntent().getParcelableExtra("news_item")).getTitle());
        host.back();

        // Back from both child screens must return to the same search instance, and one more back
        // to the same home.
        assertSame(search, host.top());
        host.back();
        assertSame(home, host.top());
    }

    @Test
    public void noMatchShowsNoResultsAndAFailedRequestShowsTheError() {
        startUp(host).findViewById(R.id.search_icon).performClick();
        SearchActivity search = host.reach(SearchActivity.class);

        submit(search, "zeppelin");
        assertEquals("No Results Found", ShadowToast.getTextOfLatestToast());
        assertTrue(titles(search).isEmpty());

        // The restart sits in finally, so the server is up for later tests even if submit throws.
        StubServer.stop();
        try {
            submit(search, "marathon");
        } finally {
            StubServer.start();
        }
        assertEquals("Error occurred", ShadowToast.getTextOfLatestToast());
        assertTrue(titles(search).isEmpty());
    }

    /** A search sent again before the answer to the one before it is handled: that answer shows nothing. */
    @Test
    public void aNewerSearchDropsTheAnswerToTheOneBefore() throws Exception {
        startUp(host).findViewById(R.id.search_icon).performClick();
        SearchActivity search = host.reach(SearchActivity.class);
        // find digs the EditText out of the search view.
        EditText box = find(search.findViewById(R.id.search_view), EditText.class);
        box.setText("marathon");
        // Idling lets the text change be handled before the search is sent.
        shadowOf(Looper.getMainLooper()).idle();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the answer is back, waiting on the main thread
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

        // This submit's settle runs the stale answer and the new one; only the empty "zeppelin"
        // result may show.
        submit(search, "zeppelin");
        assertEquals("No Results Found", ShadowToast.getTextOfLatestToast());
        assertTrue(titles(search).isEmpty());
    }

    /** Home after the first start as a user makes it: terms accepted, one source picked, the home hint closed. */
    public static HomeActivity startUp(AppHost host) {
        host.launch(null);
        host.reach(TermsActivity.class).findViewById(R.id.accept_button).performClick();
        host.reach(SourcesSelectorActivity.class);
        // Rows are tapped by their visible text; settling between the taps lets the list update
        // before the next one.
        host.tap("Gulf");
        host.settle();
        host.tap("Daily Courier");
        host.back();
        host.top().findViewById(R.id.save_sources).performClick();
        HomeActivity home = host.reach(HomeActivity.class);
        // The home hint may not appear, so it is dismissed only when the latest dialog is an
        // AlertDialog still showing.
        Dialog hint = ShadowDialog.getLatestDialog();
        if (hint instanceof AlertDialog && hint.isShowing()) {
            ((AlertDialog) hint).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return home;
    }

    /** Types the query into the search box and presses the keyboard's search key. */
    void submit(SearchActivity search, String query) {
        EditText box = find(search.findViewById(R.id.search_view), EditText.class);
        box.setText(query);
        // Sends the same editor action the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    /** The titles of the rows a list shows. */
    public static List<String> titles(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> titles = new ArrayList<>();
        // Reads only the rows laid out as children, not every item the adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.article_title)).getText().toString());
        }
        return titles;
    }

    static List<String> titles(SearchActivity search) {
        return titles(search, R.id.search_results);
    }

    /** The article ids in the app's favourites table, once the app's pending work is done. */
    Map<String, Boolean> favourites() throws Exception {
        // Settling first lets the writes from a like finish before the table is read.
        host.settle();
        Field field = NewsApp.class.getDeclaredField("apiComponent");
        field.setAccessible(true);
        List<Map<String, Boolean>> out = new ArrayList<>();
        ((ApiComponent) field.get(AppHost.app())).getNewsManager().getFavoriteArticlesList().subscribe(out::add);
        for (int i = 0; i < 500 && out.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return out.get(0);
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that checks the view itself first, returns the first match and gives
        // null when nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
