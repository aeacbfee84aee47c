/*
 * Runs the login screen's account jobs end to end: sign-up, e-mail login, wrong password, taken
 * e-mail, the social login button, logout from home's drawer, favourites merging and likes. Each
 * test starts from a fresh install brought up to the terms screen and drives the real activities
 * and dialogs through AppHost. It then checks the app through the API component, read by
 * reflection, and the server through ParseRest. Server writes happen in the background, so remote
 * checks poll through awaitEquals. The static helpers are shared with other test classes in this
 * package.
 */
package com.ixritec.news.ui.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixritec.entities.NewsItem;
import com.ixritec.entities.User;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.ixritec.news.R;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.di.components.ApiComponent;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.managers.AppGraph;
import com.ixritec.news.ui.article.ArticleDetailsActivity;
import com.ixritec.news.ui.home.HomeActivity;
import com.ixritec.news.ui.terms.TermsActivity;
import com.parse.ParseProcess;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs from the login screen, on the app as it starts (the splash sets Parse up from remote config)
 * against parse-server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LoginJobsTest {

    /**
     * Article ids resolved through item(), which takes the first article the news manager returns
     * for the id.
     */
    public static final String PARK = "98f36c4a200c32444fc65a68e7189f6f";
    public static final String CUP = "d1e647e96cca095ab95b285ea80c898f";
    /**
     * Preferences key holding the app's configuration as a JSON string; the likes test edits it in
     * place.
     */
    static final String CONFIGURATION = "api_config_and_settings";

    /**
     * Each test class keeps its app data in its own temp folder.
     */
    final AppHost host = new AppHost(new File(System.getProperty("java.io.tmpdir"), "screens/login"));

    @Before
    public void firstStart() {
        // The instance hook delegates to the static overload, so other classes can run the same
        // start.
        firstStart(host);
    }

    /** A fresh install started from the launcher, up to the terms (Parse is set up on the way). */
    public static void firstStart(AppHost host) {
        // Both are restarted before the launch because Parse is set up during the start that
        // follows.
        ParseProcess.restart();
        StubServer.start();
        // Settles for up to 60 s until the terms screen is on top, failing with the screen the
        // start stopped at.
        long end = System.currentTimeMillis() + 60_000;
        host.launch(null);
        while (!(host.top() instanceof TermsActivity)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the first start stopped at " + host.top());
            host.settle();
        }
    }

    @Test
    public void signUpCreatesTheAccountAndSignsTheUserIn() throws Exception {
        String email = uniqueEmail();
        LoginActivity login = openLogin();
        login.findViewById(R.id.signup).performClick();
        // The full name is split on the way: the server must end up with first_name "Jane" and
        // last_name "Reader".
        submit(dialog(), "Jane Reader", email, "secret1");

        assertSignedIn(login);
        User user = api().getUserManager().getCurrentUser();
        assertEquals("Jane", user.getFirstName());
        assertEquals(email, user.getEmail());
        // A REST login with the same password shows the account exists with those credentials,
        // apart from the app's session.
        JSONObject account = ParseRest.logIn(email, "secret1");
        assertEquals("Jane", account.getString("first_name"));
        assertEquals("Reader", account.getString("last_name"));
    }

    @Test
    public void logInWithEmailSignsAKnownAccountIn() throws Exception {
        String email = uniqueEmail();
        // ParseRest.signUp always sets the first name "Known", which the app must show after
        // login.
        ParseRest.signUp(email, "secret1", null);
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_by_email).performClick();
        submit(dialog(), "", email, "secret1");

        assertSignedIn(login);
        assertEquals("Known", api().getUserManager().getCurrentUser().getFirstName());
    }

    @Test
    public void aWrongPasswordReopensTheLoginWithTheError() throws Exception {
        String email = uniqueEmail();
        ParseRest.signUp(email, "secret1", null);
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_by_email).performClick();
        // After a wrong password, dialog() is read again: the dialog it returns must still hold
        // the typed e-mail and show the error under the password.
        submit(dialog(), "", email, "wrong-secret");

        assertFalse(login.isFinishing());
        assertFalse(api().getUserManager().isLoggedIn());
        assertEquals(email, ((EditText) dialog().findViewById(R.id.email)).getText().toString());
        assertEquals("Wrong email or password", error(dialog(), R.id.passwordWrapper));
    }

    @Test
    public void signUpWithATakenEmailShowsThatTheAccountExists() throws Exception {
        String email = uniqueEmail();
        ParseRest.signUp(email, "secret1", null);
        LoginActivity login = openLogin();
        login.findViewById(R.id.signup).performClick();
        // The same e-mail with a new password must fail on the e-mail field rather than log in.
        submit(dialog(), "Jane Reader", email, "secret2");

        assertFalse(login.isFinishing());
        assertFalse(api().getUserManager().isLoggedIn());
        assertEquals("An account with this email already exists", error(dialog(), R.id.emailWrapper));
    }

    @Test
    public void facebookLoginMakesAParseUserWithTheProfile() throws Exception {
        LoginActivity login = openLogin();
        // Nothing is typed for this login; the name and e-mail checked below must come from the
        // test environment.
        login.findViewById(R.id.login_button).performClick();
        host.settle();

        assertSignedIn(login);
        User user = api().getUserManager().getCurrentUser();
        assertTrue(user.isFacebookUser());
        assertEquals("Test", user.getFirstName());
        assertEquals("test.user@example.com", user.getEmail());
        // The picture reaches the server in the background, so its profile_picture is polled until
        // it matches the app's.
        awaitEquals(user.getProfilePicture(), () -> ParseRest.user(user.getCloudId()).optString("profile_picture"));
        JSONObject account = ParseRest.user(user.getCloudId());
        assertEquals("Test", account.getString("first_name"));
        assertEquals("test.user@example.com", account.getString("email"));
    }

    @Test
    public void logOutFromHomesDrawerAfterConfirmingForgetsTheUserAndTheFavourites() throws Exception {
        String email = uniqueEmail();
        ParseRest.signUp(email, "secret1", null);
        // Starts from home so logout can be done from the drawer; nav_login opens the login
        // screen, which is on top after settling.
        HomeActivity home = (HomeActivity) host.launch(HomeActivity.createNewIntent(AppHost.app()));
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_login, 0);
        host.settle();
        logIn(email, (LoginActivity) host.top());
        // A favourite added while signed in must be gone after logout, when localFavorites() must
        // be empty.
        api().getNewsManager().addToFavorites(item(PARK));
        assertEquals(email, navHeader(drawer));

        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        host.settle();
        // Logout waits for confirmation; pressing the positive button of the latest dialog gives
        // it.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertFalse(api().getUserManager().isLoggedIn());
        assertEquals(ids(), localFavorites());
        assertEquals(home.getString(R.string.ixritec_guest), navHeader(drawer));
        assertNull(ParseUser.getCurrentUser());
    }

    /**
     * The drawer header's title, expected to be the e-mail when signed in and the guest string
     * after logout.
     */
    static String navHeader(NavigationView drawer) {
        return ((TextView) drawer.getHeaderView(0).findViewById(R.id.nav_header_title)).getText().toString();
    }

    @Test
    public void favouritesOfTheGuestAndOfTheAccountComeTogetherOnLogin() throws Exception {
        // PARK is favourited as a guest before any login, and CUP exists only on the server
        // account.
        api().getNewsManager().addToFavorites(item(PARK));
        String email = uniqueEmail();
        JSONArray saved = new JSONArray().put(new JSONObject().put("articleId", CUP).put("title", "Saved elsewhere"));
        String id = ParseRest.signUp(email, "secret1", saved.toString()).getString("objectId");
        logIn(email);

        // Both sides are compared as TreeSets, so ids(CUP, PARK) equals ids(PARK, CUP): only
        // membership is checked, not order.
        assertEquals(ids(PARK, CUP), localFavorites());
        assertRemoteFavorites(id, ids(CUP, PARK));
    }

    @Test
    public void likingAnArticleWhileLoggedInAddsItToTheAccountsFavourites() throws Exception {
        String email = uniqueEmail();
        String id = ParseRest.signUp(email, "secret1", null).getString("objectId");
        logIn(email);
        openArticle(PARK).findViewById(R.id.like_article).performClick();
        host.settle();

        assertRemoteFavorites(id, ids(PARK));
    }

    @Test
    public void likesRaiseAndLowerTheArticlesCounterWhereTheConfigurationCastsThem() throws Exception {
        // Turns both casting flags on by replacing "false" with "true" in the stored JSON and
        // rebuilds the app's components to use it. If the stored text lacks those exact
        // substrings, it is left unchanged.
        SharedPreferences storage = PreferenceManager.getDefaultSharedPreferences(AppHost.app());
        storage.edit().putString(CONFIGURATION, storage.getString(CONFIGURATION, "")
                .replace("\"cast_article_likes\":false", "\"cast_article_likes\":true")
                .replace("\"cast_article_views\":false", "\"cast_article_views\":true")).commit();
        ((NewsApp) AppHost.app()).recreateMainComponents();
        View like = openArticle(CUP).findViewById(R.id.like_article);
        // The server's count is read first, so the test holds whatever count earlier runs left;
        // optInt gives 0 when the field is absent.
        int likes = ParseRest.articleMeta(CUP).optInt("likes");

        // The first click must raise the count by one, and the second must bring it back to the
        // starting value.
        like.performClick();
        host.settle();
        awaitEquals(likes + 1, () -> ParseRest.articleMeta(CUP).optInt("likes"));
        like.performClick();
        host.settle();
        awaitEquals(likes, () -> ParseRest.articleMeta(CUP).optInt("likes"));
    }

    void logIn(String email) {
        logIn(email, openLogin());
    }

    /**
     * Always uses "secret1", the password every account seeded in these tests uses.
     */
    void logIn(String email, LoginActivity login) {
        login.findViewById(R.id.login_by_email).performClick();
        submit(dialog(), "", email, "secret1");
        assertTrue(api().getUserManager().isLoggedIn());
    }

    Activity openArticle(String articleId) throws Exception {
        // The article screen gets its NewsItem as the "news_item" extra.
        return host.launch(new Intent(AppHost.app(), ArticleDetailsActivity.class).putExtra("news_item", item(articleId)));
    }

    static NewsItem item(String articleId) {
        // blockingFirst waits for the first emission; get(0) throws if no article has the id.
        return api().getNewsManager().getArticlesById(articleId).blockingFirst().getItems().get(0);
    }

    /**
     * A TreeSet makes comparisons ignore order and duplicates; called with no ids, it gives an
     * empty set that callers fill.
     */
    public static Set<String> ids(String... articleIds) {
        return new TreeSet<>(Arrays.asList(articleIds));
    }

    public static Set<String> localFavorites() {
        Set<String> ids = ids();
        // Collects the article ids of the favourites the device holds.
        for (NewsItem item : AppGraph.await(api().getNewsManager().getFavoriteItems())) ids.add(item.getArticleId());
        return ids;
    }

    static void assertRemoteFavorites(String userId, Set<String> expected) throws Exception {
        awaitEquals(expected, () -> {
            Set<String> ids = ids();
            // The "[]" default lets an account without user_favorites read as an empty set.
            JSONArray items = new JSONArray(ParseRest.user(userId).optString("user_favorites", "[]"));
            for (int i = 0; i < items.length(); i++) ids.add(items.getJSONObject(i).getString("articleId"));
            return ids;
        });
    }

    /** What parse-server holds comes to the expected value (the app saves in the background), within 10 s. */
    public static <T> void awaitEquals(T expected, Callable<T> actual) throws Exception {
        // Calls actual, then idles the main looper and sleeps 100 ms between tries for up to 10 s.
        // The app's main-thread callbacks therefore keep running, and the final assert reports the
        // last value read.
        long end = System.currentTimeMillis() + 10_000;
        T value;
        while (!expected.equals(value = actual.call()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(expected, value);
    }

    static String error(AlertDialog dialog, int wrapper) {
        // String.valueOf turns a missing error into "null", which the tests compare against.
        return String.valueOf(((TextInputLayout) dialog.findViewById(wrapper)).getError());
    }

    static String uniqueEmail() {
        // A random UUID keeps each sign-up from colliding with accounts made by earlier tests or
        // runs.
        return "reader-" + UUID.randomUUID() + "@example.com";
    }

    LoginActivity openLogin() {
        return (LoginActivity) host.launch(new Intent(AppHost.app(), LoginActivity.class));
    }

    static AlertDialog dialog() {
        // Returns the latest dialog shown, which is an older one if no new dialog has opened
        // since.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void submit(AlertDialog dialog, String name, String email, String password) {
        fill(dialog, name, email, password);
        // Settling lets the submit's background work and screen changes finish before the caller
        // asserts.
        host.settle();
    }

    /** Types into the dialog's fields and presses its positive button. */
    static void fill(AlertDialog dialog, String name, String email, String password) {
        ((EditText) dialog.findViewById(R.id.fullname)).setText(name);
        ((EditText) dialog.findViewById(R.id.email)).setText(email);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        // fill does not settle; callers that need the outcome use submit, or settle themselves.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    void assertSignedIn(Activity login) {
        assertTrue(login.isFinishing());
        // Signed in means the login screen finishes with RESULT_OK and the user manager reports a
        // login.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(api().getUserManager().isLoggedIn());
    }

    public static ApiComponent api() {
        try {
            // The field is read on every call instead of being cached, so each call returns the
            // component the app holds at that moment.
            Field field = NewsApp.class.getDeclaredField("apiComponent");
            field.setAccessible(true);
            return (ApiComponent) field.get(AppHost.app());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
