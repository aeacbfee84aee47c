package com.ixritec.news.ui.source;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritec.news.R;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static com.ixritec.news.ui.search.SearchJobsTest.startUp;
import static com.ixritec.news.ui.search.SearchJobsTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The source page, opened with a source id the way cards and the article header open it, after the real start-up,
 * on the stub server's data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class SourceJobsTest {

    final AppHost host = new AppHost(new File(System.getProperty("java.io.tmpdir"), "screens-source"));

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    SourceActivity open(String sourceId) {
        HomeActivity home = startUp(host);
        // The logs from here on are the source page's.
        ShadowLog.clear();
        host.launch(SourceActivity.newIntent(home, sourceId));
        return host.reach(SourceActivity.class);
    }

    /**
     * Banner and icon are the images at the remote config's hero_url and logos_url templates filled with the id (the
     * stub server gives each image name its own colour).
     */
    @Test
    public void showsTheSourceWithItsNewsAndOpensItsSite() throws Exception {
        SourceActivity page = open("herald");

        assertEquals("Evening Herald", text(page, R.id.source_title));
        assertEquals("Evening Herald", text(page, R.id.source_title_toolbar));
        // The page reports a view of the source's screen first, not a choice of the source.
        assertEquals("source_source_screen", sourceEvents().get(0));
        assertShows(StubServer.start() + "/images/hero-herald.png", page.findViewById(R.id.main_source_image));
        assertShows(StubServer.start() + "/logos/herald.png", page.findViewById(R.id.source_icon));
        List<String> titles = titles(page, R.id.newsitem_list);
        assertTrue(titles.contains("Night buses extended to the northern suburbs"));
        assertFalse(titles.contains("Harbour United wins the cup after penalties"));

        page.findViewById(R.id.main_source_image).performClick();
        host.settle();
        page.findViewById(R.id.source_title).performClick();
        host.settle();
        assertEquals(2, host.external.size());
        for (Intent browser : host.external) {
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://herald.example", browser.getDataString());
        }
    }

    /** The source fetch fails: the page keeps no source, so no title, no news list, and taps open nothing. */
    @Test
    public void unknownSourceShowsNoDetailsAndOpensNothing() {
        SourceActivity page = open("nowhere");

        assertEquals("", text(page, R.id.source_title));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("NEWS_LIST_FRAGMENT"));
        page.findViewById(R.id.source_title).performClick();
        host.settle();
        assertTrue(host.external.isEmpty());
        assertFalse(page.isFinishing());
    }

    /** The names of the source events the app has given to analytics. */
    static List<String> sourceEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("event source_")) events.add(item.msg.split(" ")[1]);
        }
        return events;
    }

    static String text(SourceActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The view shows the one-colour image at that URL (each channel within the loader's decoding error). */
    static void assertShows(String url, ImageView view) throws Exception {
        int expected;
        try (InputStream in = new URL(url).openStream()) {
            expected = BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int actual = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(url + " " + Integer.toHexString(actual), Math.abs((expected >> shift & 255) - (actual >> shift & 255)) <= 8);
        }
    }
}
