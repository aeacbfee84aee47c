package com.ixritec.news.ui.splash;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixritec.news.R;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.ui.home.HomeActivity;
import com.ixritec.news.ui.sources.SourcesSelectorActivity;
import com.ixritec.news.ui.terms.TermsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start-up jobs, from the launcher through SplashActivity and the screens it opens, on the stub server's data
 * (the failure job is in StartUpFailureTest), then the rule the start rests on: the terms version match.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static final File SCREENS = new File(System.getProperty("java.io.tmpdir"), "screens-startup");
    private final AppHost host = new AppHost(SCREENS);

    /** Before the app is created: the app reads the server's remote config as it starts. */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void firstStartRunsSetUpShowsTermsThenSourcesPickerThenHome() {
        host.launch(null);
        Activity terms = host.reach(TermsActivity.class);
        assertEquals("Please read and accept the terms of use.", text(terms, R.id.terms_label));
        assertEquals("I agree", text(terms, R.id.accept_button));
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/terms"));

        accept(host);
        pickSourcesAndSave(host);
        assertEquals("[SplashActivity, TermsActivity, SourcesSelectorActivity, SourcesSelectorActivity, HomeActivity]",
                host.reached.toString());
    }

    @Test
    public void regularStartGoesStraightToHome() {
        host.launch(null);
        host.reach(TermsActivity.class);
        accept(host);
        pickSourcesAndSave(host);

        AppHost again = new AppHost(SCREENS);
        again.launch(null);
        again.reach(HomeActivity.class);
        assertEquals("[SplashActivity, HomeActivity]", again.reached.toString());
    }

    /** A set-up app whose default source is to be stored again fetches it, then goes on to home. */
    @Test
    public void startThatFetchesTheDefaultSourceAgainGoesOnToHome() {
        host.launch(null);
        host.reach(TermsActivity.class);
        accept(host);
        pickSourcesAndSave(host);
        prefs().edit().remove("SETTING_UP_DEFAULT_SOURCE").commit();

        AppHost again = new AppHost(SCREENS);
        again.launch(null);
        again.reach(HomeActivity.class);
        assertEquals("[SplashActivity, HomeActivity]", again.reached.toString());
    }

    @Test
    public void backingOutOfTheTermsClosesTheApp() {
        host.launch(null);
        host.reach(TermsActivity.class);
        host.back();
        assertTrue(host.closed());
    }

    /** Set-up counts as done only for the terms version last stored with the remote config. */
    @Test
    public void newerTermsVersionShowsTheTermsAgainAndAcceptingRecordsIt() {
        host.launch(null);
        host.reach(TermsActivity.class);
        accept(host);
        assertEquals("1", prefs().getString("terms_accepted_version", null));
        prefs().edit().putString("latest_terms_version", "2").commit();

        AppHost again = new AppHost(SCREENS);
        again.launch(null);
        again.reach(TermsActivity.class);
        accept(again);
        assertEquals("2", prefs().getString("terms_accepted_version", null));
    }

    /** Taps accept on the terms screen; the sources picker follows. */
    private static void accept(AppHost host) {
        host.top().findViewById(R.id.accept_button).performClick();
        host.reach(SourcesSelectorActivity.class);
    }

    /** In the sources picker, as a user would: opens a group, adds a source, goes back, saves; home follows. */
    private static void pickSourcesAndSave(AppHost host) {
        host.tap("Gulf");
        host.tap("Daily Courier");
        host.back();
        host.top().findViewById(R.id.save_sources).performClick();
        host.reach(HomeActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppHost.app());
    }
}
