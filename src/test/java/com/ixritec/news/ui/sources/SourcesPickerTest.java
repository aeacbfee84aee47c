/*
 * Drives the sources picker under Robolectric with the user steps from PickerSteps, and checks
 * what a save leaves behind: the MySources rows in the database, the push topics subscribed and
 * the sources in home's drop-down. The picker is reached on the first start and from settings, and
 * once with the stub server stopped and restarted for the retry path. The last tests call
 * SourcesManager and TopicsManager directly, and their streams are driven by idling the main
 * looper.
 */
package com.ixritec.news.ui.sources;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritec.news.R;
import com.ixritec.news.db.schema.MySources;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.di.components.DaggerMainComponent;
import com.ixritec.news.di.modules.MainModule;
import com.ixritec.news.di.modules.TrackingModule;
import com.ixritec.news.managers.AppGraph;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.push.TopicsManager;
import com.ixritec.news.ui.home.HomeActivity;
import com.ixritec.news.ui.settings.SettingsActivity;
import com.ixritec.news.ui.settings.recycleritems.SourceItem;
import com.ixritec.news.ui.terms.TermsActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.mikepenz.fastadapter.FastAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;

import static com.ixritec.news.ui.sources.PickerSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sources picker on the stub server's data: in the first start, again from settings, and with the server
 * down; then the rules its save rests on (a source must be chosen, the topic delta).
 */
@RunWith(RobolectricTestRunner.class)
public class SourcesPickerTest {

    /**
     * JUnit makes a new host for each test, on the same folder under the temp directory.
     */
    private final AppHost host = new AppHost(new File(System.getProperty("java.io.tmpdir"), "screens-sources"));

    @BeforeClass
    public static void startServer() {
        // The retry test also calls this to bring the server back up.
        StubServer.start();
    }

    @Test
    public void picksSourcesInTheirGroupsSavesThemWithTheirTopicsAndHomeShowsThem() {
        toPicker(host);
        // After the terms, the picker lists the two groups.
        assertEquals(Arrays.asList("Gulf", "Levant"), rows(host));
        tap(host, "Gulf");
        // An opened group shows its heading, then each source with an Add action.
        assertEquals(Arrays.asList("Emirates", "Daily Courier / Add", "Evening Herald / Add"), rows(host));
        tap(host, "Daily Courier");
        tap(host, "Evening Herald");
        // A tap turns a source's action to Remove.
        assertEquals(Arrays.asList("Emirates", "Daily Courier / Remove", "Evening Herald / Remove"), rows(host));
        tap(host, "Evening Herald");
        // Herald's second tap sets it back to Add; rebuilding the activity must keep the choice.
        host.recreate();
        assertEquals(Arrays.asList("Emirates", "Daily Courier / Remove", "Evening Herald / Add"), rows(host));
        host.back();
        pick(host, "Levant", "Desert Tribune");

        // The save keeps courier and tribune in that order, and subscribes one breaking topic per
        // source. Home's drop-down then lists All news before them.
        host.top().findViewById(R.id.save_sources).performClick();
        HomeActivity home = host.reach(HomeActivity.class);
        assertEquals(Arrays.asList("courier", "tribune"), mySources());
        assertEquals(new HashSet<>(Arrays.asList("saudi.mobile.breaking.courier", "saudi.mobile.breaking.tribune")), topics());
        assertEquals(Arrays.asList("All news", "Daily Courier", "Desert Tribune"), homeSources(home));
    }

    @Test
    public void fromSettingsMySourcesComeFirstAndRemovingOneDropsItsTopic() {
        HomeActivity home = firstStart(host);
        home.findViewById(R.id.ivCustomDrawable).performClick();
        host.settle();
        tap(host, "Settings");
        tap(host, "My sources");
        // Opened from settings, the picker puts a My sources group first, holding the sources
        // already saved.
        assertEquals(Arrays.asList("My sources", "Gulf", "Levant"), rows(host));
        tap(host, "My sources");
        assertEquals(Arrays.asList("My sources", "Daily Courier / Remove", "Desert Tribune / Remove"), rows(host));
        tap(host, "Daily Courier");
        host.back();
        // A save started from settings goes back to SettingsActivity, not on to home.
        host.top().findViewById(R.id.save_sources).performClick();
        host.reach(SettingsActivity.class);
        // Courier's row and topic are gone; Tribune's stay.
        assertEquals(Arrays.asList("tribune"), mySources());
        assertEquals(new HashSet<>(Arrays.asList("saudi.mobile.breaking.tribune")), topics());

        // Going back from settings, home's drop-down shows the reduced list.
        host.back();
        assertEquals(Arrays.asList("All news", "Desert Tribune"), homeSources(host.reach(HomeActivity.class)));
    }

    @Test
    public void offersRetryWhileTheServerIsDown() {
        host.launch(null);
        host.reach(TermsActivity.class);
        // The server stops only once the terms screen is up, so the fetch that fails is the
        // picker's own, which then offers retry.
        StubServer.stop();
        try {
            host.top().findViewById(R.id.accept_button).performClick();
            host.reach(SourcesSelectorActivity.class);
            assertTrue(host.top().findViewById(R.id.retry_button).isShown());
        } finally {
            // finally restarts the server whatever happens in the try, so the retry below and the
            // tests after it find it running.
            StubServer.start();
        }
        host.top().findViewById(R.id.retry_button).performClick();
        host.settle();
        // The retry fetches again and the groups appear.
        assertEquals(Arrays.asList("Gulf", "Levant"), rows(host));
    }

    @Test
    public void savingWithNoSourceChosenAsksForOne() {
        toPicker(host);
        // A save with nothing chosen shows the message, stays in the picker and subscribes no
        // topic.
        host.top().findViewById(R.id.save_sources).performClick();
        host.settle();
        assertEquals("At least one source must be selected",
                ((TextView) dialog(host).findViewById(android.R.id.message)).getText().toString());
        assertTrue(host.top() instanceof SourcesSelectorActivity);
        assertEquals(new HashSet<>(), topics());
    }

    /** A save before any default source is stored ends in the save's error, not in a crash. */
    @Test
    public void savingBeforeAnyDefaultSourceIsStoredEndsInAnError() {
        // The manager comes from AppGraph.load without launching the app, so no default source has
        // been stored. assertNotNull requires awaitError to hand back the stream's error.
        SourcesManager sourcesManager = AppGraph.load().api.getSourcesManager();
        assertNotNull(AppGraph.awaitError(sourcesManager.generateUpdatedDefaultSource()));
    }

    /** Each source gets its topic; one with no real country also gets one per country of the others. */
    @Test
    public void topicsFollowTheSourcesAddingNewOnesAndDroppingStaleOnes() {
        host.launch(null);
        TopicsManager topicsManager = topicsManager();
        // courier and tribune carry country codes ae and jo; wire carries XX and post a blank
        // code.
        await(topicsManager.updateAllTopics(Arrays.asList(source("courier", "ae"), source("tribune", "jo"), source("wire", "XX"),
                source("post", " "))));
        // courier and tribune get only their own topic, while wire and post each add one per
        // country of the others, ae and jo, for eight topics in all.
        assertEquals(new HashSet<>(Arrays.asList("saudi.mobile.breaking.courier", "saudi.mobile.breaking.tribune",
                "saudi.mobile.breaking.wire", "saudi.mobile.breaking.wire.ae", "saudi.mobile.breaking.wire.jo",
                "saudi.mobile.breaking.post", "saudi.mobile.breaking.post.ae", "saudi.mobile.breaking.post.jo")), topics());

        // The second update drops tribune and post with all their topics. wire keeps only the ae
        // topic, since ae is now the one real country among the others.
        await(topicsManager.updateAllTopics(Arrays.asList(source("courier", "ae"), source("wire", "XX"))));
        assertEquals(new HashSet<>(Arrays.asList("saudi.mobile.breaking.courier", "saudi.mobile.breaking.wire",
                "saudi.mobile.breaking.wire.ae")), topics());
    }

    /** The TopicsManager of the app's graph, built as NewsApp builds it. */
    private static TopicsManager topicsManager() {
        // The component itself provides TopicsManager, with no plus() step.
        return DaggerMainComponent.builder().mainModule(new MainModule((NewsApp) AppHost.app()))
                .trackingModule(new TrackingModule()).build().getTopicsManager();
    }

    /** Runs the main looper, where the database answers, until the stream has emitted. */
    private static void await(Observable<?> stream) {
        AtomicBoolean done = new AtomicBoolean();
        // The subscriber only marks the first emission. The loop idles the main looper until then,
        // giving up after 10 s of wall time, so a stream that never emits fails the assert below.
        stream.subscribe(value -> done.set(true));
        for (long end = System.currentTimeMillis() + 10_000; !done.get() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.get());
    }

    private static MySources source(String id, String countryCode) {
        // A bare row with only the id and country code set.
        MySources source = new MySources();
        source.setSourceId(id);
        source.setCountryCode(countryCode);
        return source;
    }

    /** The ids of my sources as the database holds them. */
    private static List<String> mySources() {
        List<String> ids = new ArrayList<>();
        // Read straight from the table, in the order the query returns.
        for (MySources source : SQLite.select().from(MySources.class).queryList()) ids.add(source.getSourceId());
        return ids;
    }

    /** The sources of home's drop-down. */
    private static List<String> homeSources(HomeActivity home) {
        // Each adapter item is cast to SourceItem, and its title comes from the item's model.
        FastAdapter<?> adapter = (FastAdapter<?>) ((RecyclerView) home.findViewById(R.id.sources_list)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) titles.add(((SourceItem) adapter.getItem(i)).getModel().getTitle());
        return titles;
    }
}
