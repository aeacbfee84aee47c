// Stand-in for the Facebook SDK's LoginManager: a sign-in service, so it signs in one local test identity, held here.
package com.facebook.login;

import android.app.Activity;
import android.util.Log;

import com.facebook.AccessToken;

import java.util.Collection;
import java.util.Date;

/**
 * The test identity that Facebook login signs in; Graph "me" answers its fields and the Parse side
 * logs it in with authData {id: TEST_USER_ID, access_token: TEST_USER_TOKEN}.
 */
public class LoginManager {

    public static final String TEST_USER_ID = "100000000000001";
    public static final String TEST_USER_NAME = "Test User";
    public static final String TEST_USER_FIRST_NAME = "Test";
    public static final String TEST_USER_LAST_NAME = "User";
    public static final String TEST_USER_EMAIL = "test.user@example.com";
    public static final String TEST_USER_PICTURE_URL =
            System.getProperty("stubs.server", "http://localhost:8089") + "/images/facebook-test-user.png";
    public static final String TEST_USER_TOKEN = "stub-facebook-token-" + TEST_USER_ID;

    private static final long TOKEN_LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Signs in at once: the test identity's token becomes the current access token.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Log.i("LoginManager", "signing in " + TEST_USER_NAME + " with " + permissions);
        AccessToken.setCurrentAccessToken(new AccessToken(TEST_USER_TOKEN, TEST_USER_ID,
                new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS)));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
