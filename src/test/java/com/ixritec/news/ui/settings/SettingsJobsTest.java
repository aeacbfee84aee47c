/*
 * Drives the app under Robolectric through its settings screen, reached from home's drawer after
 * the first start in PickerSteps, and checks what each setting changes elsewhere: whether a
 * breaking-news push is posted, which sound its channel carries, which tabs home shows and what
 * the sources multi-select stores. Preferences are read straight from the default
 * SharedPreferences. The SourcesManager comes from a newly built Dagger graph, and pushes go
 * through PushJobsTest's helpers. The stub server is started once for the whole class, before any
 * test runs.
 */
package com.ixritec.news.ui.settings;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.ixritec.entities.Source;
import com.ixritec.news.R;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.di.components.DaggerMainComponent;
import com.ixritec.news.di.modules.MainModule;
import com.ixritec.news.di.modules.TrackingModule;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.push.NotificationsManager;
import com.ixritec.news.push.PushJobsTest;
import com.ixritec.news.ui.home.HomeActivity;
import com.ixritec.news.ui.settings.views.IxritecRingtonePreference;
import com.google.gson.JsonObject;
import com.takisoft.preferencex.PreferenceCategory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixritec.news.ui.sources.PickerSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings jobs, opened from home's drawer after the first start, on the stub server's data: the
 * notifications switch and the ringtone as pushes follow them, the categories as home's tabs follow them, and
 * the sources multi-select as far as the code builds it; then the category filter the tabs rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own host, built
     * on a folder under the system temp directory.
     */
    private final AppHost host = new AppHost(new File(System.getProperty("java.io.tmpdir"), "screens-settings"));

    @BeforeClass
    public static void startServer() {
        // Runs before the first test; every test below reads the stub server's sources, categories
        // or articles.
        StubServer.start();
    }

    @Test
    public void notificationsSwitchIsKeptAndPushesFollowIt() {
        // firstStart accepts the terms, picks two sources, saves and dismisses the tutorial
        // dialogs, ending on home.
        HomeActivity home = firstStart(host);
        openSettings(home);
        // The read below falls back to true, so it passes only if false was really written under
        // receive_notifications.
        tap(host, "Receive breaking news");
        assertFalse(settings().getBoolean("receive_notifications", true));
        // Leaving and reopening settings checks that the switch is read back from storage and not
        // just kept in the old view.
        host.back();
        openSettings(home);
        // Both the notifications switch and the Vibrate row now show unchecked.
        assertEquals(Arrays.asList("Breaking news", "Receive breaking news / [ ]", "Vibrate / [ ]"), rows(host).subList(0, 3));
        // With notifications off, the ringtone preference is disabled.
        assertFalse(ringtone().isEnabled());
        // push waits up to 2 s for a post, so this null is checked only after that whole wait.
        push(0);
        assertNull(inbox());

        // Turning the switch back on lets the same article through, titled as PushJobsTest.title
        // gives it.
        tap(host, "Receive breaking news");
        push(0);
        assertEquals(PushJobsTest.title(0), inbox().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void ringtoneDialogListsTheTonesPlaysTheOnePickedAndPushesUseTheSavedOne() {
        // the device's own notification tone, its volume up, and a media player that plays what it is given
        ContentValues tone = new ContentValues();
        // One notification tone is added to the internal media store; the dialog below is expected
        // to list it last, as Ping, after Chime, Beep, Silent and Default (None).
        tone.put(MediaStore.Audio.Media.TITLE, "Ping");
        tone.put(MediaStore.Audio.Media.DISPLAY_NAME, "Ping.ogg");
        tone.put(MediaStore.Audio.Media.MIME_TYPE, "audio/ogg");
        tone.put(MediaStore.Audio.Media.IS_NOTIFICATION, 1);
        tone.put("title_key", "ping");
        AppHost.app().getContentResolver().insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, tone);
        AudioManager audio = (AudioManager) AppHost.app().getSystemService(Context.AUDIO_SERVICE);
        // The ring stream gets a non-zero volume before a tone is played below.
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Every data source is reported as 60 000 ms long with no preparation delay, so a tone
        // started by a tap is still playing when isPlaying is checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));

        openSettings(firstStart(host));
        tap(host, "Notification sound");
        // On a fresh install no row is checked when the dialog opens.
        assertEquals(Arrays.asList("[ ] / Chime", "[ ] / Beep", "[ ] / Silent", "[ ] / Default (None)", "[ ] / Ping"), rows(host));
        // A tap plays the tone at once, before any OK.
        tap(host, "Beep");
        assertTrue(ringtone().getRingtone().isPlaying());
        // A second tap moves the check to Chime.
        tap(host, "Chime");
        assertEquals("[x] / Chime", rows(host).get(0));
        ((AlertDialog) dialog(host)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        // Confirming stops playback and saves the chosen tone as an android.resource URI; the
        // summary row then reads Chime.
        assertFalse(ringtone().getRingtone().isPlaying());
        String chime = "android.resource://com.ixritec.news/raw/tone_chime";
        assertEquals(chime, settings().getString("push_notifications_ringtone", null));
        assertTrue(rows(host).contains("Notification sound / Chime"));

        // The channel is looked up by the id the posted notification names, and its sound must be
        // the saved URI.
        push(0);
        Notification n = inbox();
        assertEquals(Uri.parse(chime), manager().getNotificationChannel(n.getChannelId()).getSound());
    }

    @Test
    public void categoriesDialogShowsTheSavedChoiceAndHomeShowsTheChosenTabs() {
        HomeActivity home = firstStart(host);
        // On a first start every category is a tab, with Latest first.
        assertEquals(Arrays.asList("Latest", "Local", "Sports", "Economy", "Technology", "Videos", "Culture"), tabs(home));
        openSettings(home);
        // Unchecking Sports and Videos and confirming should remove exactly those two tabs once
        // home is back on top.
        tap(host, "Categories");
        tap(host, "Sports");
        tap(host, "Videos");
        ((AlertDialog) dialog(host)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        host.back();
        assertEquals(Arrays.asList("Latest", "Local", "Economy", "Technology", "Culture"), tabs(home));

        // Reopening the dialog shows the saved choice; Latest is not among its rows, only the six
        // categories after it.
        openSettings(home);
        tap(host, "Categories");
        assertEquals(Arrays.asList("[x] / Local", "[ ] / Sports", "[x] / Economy", "[x] / Technology", "[ ] / Videos", "[x] / Culture"),
                rows(host));
    }

    /**
     * This build serves several countries: its sources are picked in the sources picker, and the fragment's
     * methods that add the two sources multi-selects are not called. Here they are, on the sources list as the
     * server gives it (the default source in it, which the multi-select leaves out), to check what they build.
     */
    @Test
    public void sourcesMultiSelectKeepsTwoSourcesAtLeastAndSavesTheChoice() throws Exception {
        HomeActivity home = firstStart(host);
        openSourcesMultiSelect(home, "{\"id\": \"all\", \"title\": \"All news\", \"default\": true},"
                + " {\"id\": \"courier\", \"title\": \"Daily Courier\"}, {\"id\": \"herald\", \"title\": \"Evening Herald\"},"
                + " {\"id\": \"tribune\", \"title\": \"Desert Tribune\"}");

        // Every non-default source starts checked.
        assertEquals(Arrays.asList("[x] / Daily Courier", "[x] / Evening Herald", "[x] / Desert Tribune"), rows(host));
        // After Herald is unchecked, the tap on Courier would leave Desert Tribune alone. The
        // dialog shows the message instead, and the rows after its OK show that Courier stays
        // checked.
        tap(host, "Evening Herald");
        tap(host, "Daily Courier");
        assertEquals("At least one source must be selected",
                ((TextView) dialog(host).findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog(host)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        // OK on the message leads back to the list with only Herald unchecked.
        assertEquals(Arrays.asList("[x] / Daily Courier", "[ ] / Evening Herald", "[x] / Desert Tribune"), rows(host));
        ((AlertDialog) dialog(host)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK on the list saves the choice.
        host.settle();

        // The stored map holds each listed source id with its check state; the default source all
        // is not in it.
        Map<String, Boolean> saved = new HashMap<>();
        saved.put("courier", true);
        saved.put("herald", false);
        saved.put("tribune", true);
        assertEquals(saved, sourcesManager().getSelectedSourcesSetting("app_display_sources"));
    }

    /** On a list longer than the dialog shows, the selected sources it does not show count too. */
    @Test
    public void sourcesMultiSelectCountsTheSelectedSourcesTheDialogDoesNotShow() throws Exception {
        HomeActivity home = firstStart(host);
        StringBuilder sources = new StringBuilder();
        // Twenty sources, s1 to s20, titled Source 1 to Source 20, none of them marked default.
        for (int i = 1; i <= 20; i++) {
            sources.append(i > 1 ? ", " : "").append("{\"id\": \"s").append(i).append("\", \"title\": \"Source ").append(i).append("\"}");
        }
        openSourcesMultiSelect(home, sources.toString());
        // shown counts only the rows the dialog has laid out, so fewer than 20 means the rest are
        // off screen.
        int shown = rows(host).size();
        assertTrue(shown < 20);

        Map<String, Boolean> saved = new HashMap<>();
        // Unchecking Source 1 up to Source shown-1 leaves only one shown row checked; with 8 rows
        // shown, for example, s1 to s7 are saved false and s8 to s20 true. The last of those taps
        // is taken only if the off-screen sources count toward the at-least-one rule.
        for (int i = 1; i <= 20; i++) saved.put("s" + i, i >= shown);
        for (int i = 1; i < shown; i++) tap(host, "Source " + i);
        ((AlertDialog) dialog(host)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals(saved, sourcesManager().getSelectedSourcesSetting("app_display_sources"));
    }

    /** Stores the sources list, opens settings and, through the fragment's own method, the news sources multi-select. */
    private void openSourcesMultiSelect(HomeActivity home, String sources) throws Exception {
        // commit writes synchronously, so the list is stored before the fragment is opened.
        settings().edit().putString("local_sources", "{\"sources\": [" + sources + "]}").commit();
        openSettings(home);
        SettingsFragment fragment = fragment();
        // getDeclaredMethod finds the method whatever its access, and setAccessible lets it be
        // invoked from here; it is handed the fragment's app_news_settings_category as its
        // argument.
        Method add = SettingsFragment.class.getDeclaredMethod("addSelectNewsSourcesPref", PreferenceCategory.class);
        add.setAccessible(true);
        add.invoke(fragment, (PreferenceCategory) fragment.findPreference("app_news_settings_category"));
        // settle lets the added row be laid out before it is tapped by its title.
        host.settle();
        tap(host, "News sources");
    }

    /** Only categories set off are dropped, and all stay when no more than one would be left. */
    @Test
    public void categoryFilterDropsTheCategoriesSetOffUnlessOneAloneWouldStay() {
        // Only the app is launched, without the first start; the filter below is called directly
        // on the manager.
        host.launch(null);
        SourcesManager sources = sourcesManager();
        Map<String, Boolean> selected = new HashMap<>();
        // The filtered list lacks Sports and Videos, the categories that ids 2 and 14 turn off.
        // The id 3 is set on and stays, as do categories with no entry.
        selected.put("2", false);
        selected.put("14", false);
        selected.put("3", true);
        sources.saveCategorySettings(selected);
        assertEquals(Arrays.asList("Latest", "Local", "Economy", "Technology", "Culture"), titles(sources.getSettingsFilteredDefaultSource()));

        // Six ids are now off, one for each category after Latest in the full list, so at most one
        // would remain and the filter returns all seven.
        for (String id : new String[]{"1", "3", "4", "5"}) selected.put(id, false);
        sources.saveCategorySettings(selected);
        assertEquals(Arrays.asList("Latest", "Local", "Sports", "Economy", "Technology", "Videos", "Culture"),
                titles(sources.getSettingsFilteredDefaultSource()));
    }

    private static List<String> titles(Source source) {
        List<String> titles = new ArrayList<>();
        // Category titles in the source's own order.
        for (int i = 0; i < source.getCategories().size(); i++) titles.add(source.getCategories().get(i).getTitle());
        return titles;
    }

    /** Opens the drawer and taps Settings. */
    private void openSettings(HomeActivity home) {
        // The drawer opens from the ivCustomDrawable button; reach makes sure SettingsActivity is
        // on top before callers read its fragment.
        home.findViewById(R.id.ivCustomDrawable).performClick();
        host.settle();
        tap(host, "Settings");
        host.reach(SettingsActivity.class);
    }

    private SettingsFragment fragment() {
        // Valid only while SettingsActivity is the top screen, since the cast fails otherwise.
        return (SettingsFragment) ((SettingsActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private IxritecRingtonePreference ringtone() {
        // Found by the same key under which the chosen tone is saved.
        return fragment().findPreference("push_notifications_ringtone");
    }

    private static List<String> tabs(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.viewpager);
        List<String> titles = new ArrayList<>();
        // Titles come from the pager's adapter, so they show what home displays after a settings
        // change.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) titles.add(pager.getAdapter().getPageTitle(i).toString());
        return titles;
    }

    private static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(AppHost.app());
    }

    /** The SourcesManager of the app's graph, built as NewsApp builds it. */
    private static SourcesManager sourcesManager() {
        // A new component is built on each call; plus() gives the subcomponent that provides the
        // SourcesManager.
        return DaggerMainComponent.builder().mainModule(new MainModule((NewsApp) AppHost.app()))
                .trackingModule(new TrackingModule()).build().plus().getSourcesManager();
    }

    /** Delivers the i-th article of the stub server's data as a breaking-news push; the app runs until it has posted (2 s at most). */
    private static void push(int i) {
        // The payload takes the article's id, title and date from the stub data, and uses its
        // source for both source and originalSource.
        JsonObject a = PushJobsTest.ARTICLES.get(i).getAsJsonObject(), item = new JsonObject();
        item.addProperty("articleId", a.get("id").getAsString());
        item.addProperty("title", a.get("title").getAsString());
        item.add("source", a.get("source"));
        item.add("originalSource", a.get("source"));
        item.add("dateIso8601", a.get("date"));
        PushJobsTest.push("article", item.toString());
        // A test that expects no notification spends the whole 2 000 ms here.
        PushJobsTest.until(() -> inbox() != null, 2_000);
    }

    private static NotificationManager manager() {
        return (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification inbox() {
        // Null when nothing has been posted under INBOX_NOTIFICATION_ID.
        return shadowOf(manager()).getNotification(NotificationsManager.INBOX_NOTIFICATION_ID);
    }
}
