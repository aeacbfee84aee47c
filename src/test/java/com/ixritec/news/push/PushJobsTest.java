/*
 * Runs the app's push handling end to end under Robolectric. Each test starts the stub article
 * server and the app in installed(). It then delivers messaging or new-token intents and waits
 * with until(), which idles the main looper while it polls. Finally it reads back what the app
 * produced: posted notifications, the badge count in the default preferences and rows in the
 * Notifications table. Breaking-news payloads are built by article() from the same articles.json
 * the assertions read titles from. Taps and actions are replayed through send(), which also runs
 * any service the PendingIntent starts.
 */
package com.ixritec.news.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.ixritec.entities.SourceGroup;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.db.schema.Notifications;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.managers.SourcesManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.parse.ParseProcess;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push jobs as the platform runs them: a push or a new token is an intent started on the service the
 * manifest registers for its action; a notification's tap and actions are its PendingIntents sent. The app
 * has been started once (splash to terms) and knows the sources, as the sources screen stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    /**
     * Loaded once, when the class is initialized. A missing or unreadable file makes
     * initialization fail with the AssertionError thrown by articles().
     */
    public static final JsonArray ARTICLES = articles();

    AppHost host;
    String server;
    List<SourceGroup> groups;

    @Before
    public void installed() {
        // The order matters here. The stub server is up before host.launch, so the start-up's
        // requests reach it. groups is read only after the launch, because sources() casts
        // AppHost.app() to NewsApp and needs its component graph.
        ParseProcess.restart();
        server = StubServer.start();
        host = new AppHost(new File(System.getProperty("java.io.tmpdir"), "push-screens"));
        host.launch(null);
        // blockingFirst blocks until the manager emits once. groups.get(0) is what the token test
        // walks to add sources.
        groups = sources().fetchSourceGroups().blockingFirst().getSourceGroups();
    }

    static JsonArray articles() {
        try (Reader in = new FileReader("stubs/server/data/articles.json")) {
            return JsonParser.parseReader(in).getAsJsonArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The graph's SourcesManager, as the push services are given it. */
    static SourcesManager sources() {
        // A bare service instance that the platform never starts. It exists only so the push
        // receiver component can inject into it, and sources() returns the SourcesManager it was
        // given.
        MyInstanceIDListenerService service = new MyInstanceIDListenerService();
        ((NewsApp) AppHost.app()).createPushReceiverComponent(service).inject(service);
        return service.sourcesManager;
    }

    static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(AppHost.app());
    }

    /** The i-th article of the stub server's data as a breaking-news push carries it (the app's Gson form). */
    String article(int i, boolean image) {
        // Renames the stub fields to the push form: id becomes articleId, news_id becomes id,
        // category becomes categoryId and date becomes dateIso8601. The stub's source is sent
        // twice, as both source and originalSource.
        JsonObject data = ARTICLES.get(i).getAsJsonObject(), item = new JsonObject();
        item.addProperty("articleId", data.get("id").getAsString());
        item.addProperty("id", data.get("news_id").getAsInt());
        item.addProperty("title", data.get("title").getAsString());
        item.add("source", data.get("source"));
        item.add("originalSource", data.get("source"));
        item.add("categoryId", data.get("category"));
        item.add("dateIso8601", data.get("date"));
        if (image) {
            JsonObject large = new JsonObject();
            // The large image URL is the running stub server's base followed by the article's
            // first image path, so the app fetches the image from the stub. Without image, the
            // push has no largeImage key at all.
            large.addProperty("url", server + "/" + data.get("images").getAsJsonArray().get(0).getAsString());
            item.add("largeImage", large);
        }
        return item.toString();
    }

    public static String title(int i) {
        return ARTICLES.get(i).getAsJsonObject().get("title").getAsString();
    }

    public static void push(String... extras) {
        Intent intent = new Intent(MESSAGING_EVENT);
        // Extras are alternating key/value pairs. An odd count fails with
        // ArrayIndexOutOfBoundsException when the last key looks for its value.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        AppHost.deliver(intent);
    }

    static void until(BooleanSupplier condition) {
        until(condition, 10_000);
    }

    /**
     * Polls every 20 ms and idles the main looper on each round, so work the app posted there can
     * run. On timeout it returns without failing, and the caller's assertions report the problem.
     */
    public static void until(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle always runs, even when the condition was true on entry, so follow-up work
        // posted on the main looper has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static NotificationManager manager() {
        return (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    /** Delivers the i-th article as a breaking-news push and waits until the inbox notification leads with it. */
    Notification news(int i, boolean image) {
        push("article", article(i, image));
        // inbox() never returns null and a new Notification has an empty extras Bundle. With
        // String.valueOf, a title that isn't there yet compares as "null" instead of throwing
        // while the loop polls.
        until(() -> title(i).equals(String.valueOf(inbox().extras.getCharSequence(Notification.EXTRA_TITLE))));
        return inbox();
    }

    static Notification inbox() {
        // Falls back to an empty Notification so that callers that poll can read extras before
        // anything has been posted.
        Notification n = notifications().getNotification(NotificationsManager.INBOX_NOTIFICATION_ID);
        return n == null ? new Notification() : n;
    }

    static List<String> lines(Notification n) {
        CharSequence[] lines = n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        return Arrays.stream(lines).map(CharSequence::toString).collect(Collectors.toList());
    }

    static String summary(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT));
    }

    static int badge() {
        // The badge count lives in the default preferences under the manager's key and reads 0
        // when the key was never written.
        return settings().getInt(NotificationsManager.ACTIVE_NOTIFICATIONS_COUNT, 0);
    }

    static long stored() {
        return SQLite.select().from(Notifications.class).queryList().size();
    }

    /** Sends a notification's PendingIntent as the system does and follows what it starts. */
    void send(PendingIntent pendingIntent) throws Exception {
        pendingIntent.send();
        // Robolectric only records services that were started. Taking the next one and delivering
        // it through AppHost is what actually runs the work an action triggers.
        Intent started = shadowOf(AppHost.app()).getNextStartedService();
        if (started != null) AppHost.deliver(started);
        host.settle(10_000, 1_500);
    }

    /** The installations parse-server holds with this push token, as its REST API answers them. */
    static String installations(String token) {
        try {
            // The where clause is a JSON filter on deviceToken, URL-encoded into the query string.
            // The master-key header lets the REST API list installations.
            String where = URLEncoder.encode("{\"deviceToken\":\"" + token + "\"}", "UTF-8");
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:1337/parse/installations?where=" + where).openConnection();
            c.setRequestProperty("X-Parse-Application-Id", "news");
            c.setRequestProperty("X-Parse-Master-Key", "local-master-key");
            // The \A delimiter makes the scanner return the whole response body as one token. An
            // HTTP error status surfaces from getInputStream as an IOException, which ends up as
            // the AssertionError below.
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void breakingNewsPushShowsTheLatestStoredItems() {
        // The first push carries an image, so the inbox has one "source: title" line, a large
        // icon, a registered channel, Cancel and View all actions, and a badge of 1.
        Notification n = news(0, true);
        assertEquals(Arrays.asList("Daily Courier: " + title(0)), lines(n));
        assertNotNull(n.getLargeIcon());
        assertNotNull(manager().getNotificationChannel(n.getChannelId()));
        assertEquals(Arrays.asList("Cancel", "View all"),
                Arrays.asList(n.actions[0].title.toString(), n.actions[1].title.toString()));
        assertEquals(1, badge());

        news(3, true);
        // The third push has no image. Its missing large icon shows that the icon follows the
        // newest push, while the lines list all three stored items newest first.
        n = news(4, false);
        assertEquals(Arrays.asList("Desert Tribune: " + title(4), "Evening Herald: " + title(3), "Daily Courier: " + title(0)),
                lines(n));
        assertNull(n.getLargeIcon());
        assertEquals(3, stored());
        assertEquals(3, badge());
    }

    /** An item pushed with no source shows its bare title, and later pushes still post around it. */
    @Test
    public void anItemWithoutSourceShowsItsTitleAndLaterItemsStillPost() {
        JsonObject item = JsonParser.parseString(article(1, false)).getAsJsonObject();
        // Both keys are removed, so neither source name is left for the line.
        item.remove("source");
        item.remove("originalSource");
        push("article", item.toString());
        until(() -> title(1).equals(String.valueOf(inbox().extras.getCharSequence(Notification.EXTRA_TITLE))));

        // The later push gets its source prefix, and the earlier source-less item stays below it
        // as a bare title.
        assertEquals(Arrays.asList("Evening Herald: " + title(3), title(1)), lines(news(3, false)));
    }

    @Test
    public void tappingTheNotificationOpensHomeThenTheArticle() throws Exception {
        PendingIntent tap = news(0, false).contentIntent;
        String park = ARTICLES.get(0).getAsJsonObject().get("id").getAsString();

        Intent intent = shadowOf(tap).getSavedIntent();
        assertEquals("com.ixritec.news.ui.home.HomeActivity", intent.getComponent().getClassName());
        // The action embeds the article id. Taps on different articles therefore have intents that
        // differ, and their PendingIntents stay distinct.
        assertEquals("action_breaking_news_" + park, intent.getAction());
        assertEquals("notification", intent.getStringExtra("referrer"));
        assertEquals(park, ((NewsItem) intent.getParcelableExtra("payload")).getArticleId());

        // host.reached only grows, so the sublist from before holds exactly the screens this tap
        // reached.
        int before = host.reached.size();
        send(tap);
        List<String> reached = host.reached.subList(before, host.reached.size());
        assertEquals(Arrays.asList("HomeActivity", "ArticleDetailsActivity"), reached);
    }

    @Test
    public void viewAllOpensHomeOnNotificationsAndDismissAllClearsEverything() throws Exception {
        news(0, false);
        Notification n = news(3, false);

        // actions[1] is View all and actions[0] is Cancel, in the order the first test asserts.
        Intent viewAll = shadowOf(n.actions[1].actionIntent).getSavedIntent();
        assertEquals("com.ixritec.news.ui.home.HomeActivity", viewAll.getComponent().getClassName());
        assertEquals(NotificationsManager.ACTION_VIEW_ALL_BREAKING_NEWS, viewAll.getAction());
        int before = host.reached.size();
        send(n.actions[1].actionIntent);
        assertEquals("HomeActivity", host.reached.get(before));

        n = news(4, false);
        send(n.actions[0].actionIntent);
        // Clearing runs after the action's service, so the test waits for the table to empty
        // before checking the inbox and the badge.
        until(() -> stored() == 0);
        assertEquals(0, stored());
        assertNull(notifications().getNotification(NotificationsManager.INBOX_NOTIFICATION_ID));
        assertEquals(0, badge());
    }

    @Test
    public void updatesPushShowsItsNotificationAndSilentOrSwitchedOffShowNothing() {
        // A notification-only push. It is read right after delivery without waiting, and cancelAll
        // then clears the manager so the count checked below starts at zero.
        push("gcm.notification.title", "New version", "gcm.notification.body", "Update the app");
        Notification n = notifications().getNotification(NotificationsManager.UPDATES_NOTIFICATION_ID);
        assertEquals("New version", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Update the app", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(manager().getNotificationChannel(n.getChannelId()));
        manager().cancelAll();

        push("type", "SILENT_PUSH");
        settings().edit().putBoolean("receive_notifications", false).commit();
        push("article", article(0, false));
        // Nothing is expected to be stored, so this wait simply runs out. Its 2 s give a wrongly
        // stored item time to show up before the assertions.
        until(() -> stored() > 0, 2_000);
        assertEquals(0, notifications().size());
        assertEquals(0, stored());
    }

    @Test
    public void newTokenIsSentAndTheTopicsOfMySourcesAreSubscribed() {
        for (SourceGroup country : groups.get(0).getSourceGroups()) {
            // Adds every source of every country in the first group as one of my sources, so the
            // token handler has source topics to subscribe.
            for (Source source : country.getSources()) sources().addMySource(source, country);
        }
        // The time suffix keeps the parse-server query from matching installations left by earlier
        // runs.
        String token = "token-" + System.currentTimeMillis();
        AppHost.deliver(new Intent(NEW_TOKEN).putExtra("token", token));
        SharedPreferences topics = AppHost.app().getSharedPreferences("firebase_messaging_topics", Context.MODE_PRIVATE);
        // The messaging library keeps subscribed topics in its own preferences file. The test
        // waits until all five are there.
        until(() -> topics.getStringSet("topics", new HashSet<>()).size() == 5);

        Set<String> expected = new HashSet<>(Arrays.asList("saudi.mobile.breaking", "saudi.mobile.updates",
                "saudi.mobile.notifications", "saudi.mobile.breaking.courier", "saudi.mobile.breaking.herald"));
        assertEquals(expected, topics.getStringSet("topics", null));
        assertTrue(settings().getBoolean("sentTokenToServer", false));
        // Registration reaches parse-server asynchronously, so the REST query is polled until it
        // lists the token.
        until(() -> installations(token).contains(token));
        assertTrue(installations(token).contains("\"deviceToken\":\"" + token + "\""));
    }

    @Test
    public void inboxShowsSevenLinesAndCountsTheOthersInItsSummary() {
        news(0, false);
        news(1, false);
        // Worked numbers: with three items the summary is the newest title; with four it is " + 3
        // other news" and with ten " + 9 other news", one less than the total.
        assertEquals(title(2), summary(news(2, false)));
        assertEquals(" + 3 other news", summary(news(3, false)));
        for (int i = 4; i <= 8; i++) news(i, false);
        assertEquals(" + 9 other news", summary(news(9, false)));
        Notification n = news(10, false);
        assertEquals(7, lines(n).size());
        // At eleven items the count is dropped from the summary, and the lines stop at seven,
        // starting with the newest.
        assertEquals(" + other news", summary(n));
        assertEquals("Valley Gazette: " + title(10), lines(n).get(0));
    }
}
