// Stand-in for ParseFacebookUtils: hands the local Facebook test identity to the real Parse SDK as authData "facebook".
package com.parse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import bolts.Task;

/**
 * Login signs in the test identity (LoginManager) and calls
 * ParseUser.logInWithInBackground("facebook", {id, access_token, expiration_date}); parse-server
 * takes it through the auth adapter in stubs/parse.
 */
public final class ParseFacebookUtils {

    private static final String AUTH_TYPE = "facebook";
    /** The Parse set-up the restore callback is registered with (Parse refuses a second one). */
    private static ParseAuthenticationManager registeredWith;

    private ParseFacebookUtils() {
    }

    /**
     * Call after Parse.initialize: a restored Parse user's Facebook authData becomes the current
     * access token again (with no expiry date). Later calls in the same Parse set-up do nothing.
     */
    public static void initialize(Context context) {
        if (registeredWith == ParseCorePlugins.getInstance().getAuthenticationManager()) return;
        registeredWith = ParseCorePlugins.getInstance().getAuthenticationManager();
        ParseUser.registerAuthenticationCallback(AUTH_TYPE, authData -> {
            String token = authData == null ? null : authData.get("access_token");
            AccessToken.setCurrentAccessToken(token == null ? null : new AccessToken(token, authData.get("id"), null));
            return true;
        });
    }

    /**
     * The stand-in login starts no activity, so no result belongs to it.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static Task<ParseUser> logInWithReadPermissionsInBackground(Activity activity,
            Collection<String> permissions, LogInCallback callback) {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        Map<String, String> authData = new HashMap<>();
        authData.put("id", accessToken.getUserId());
        authData.put("access_token", accessToken.getToken());
        authData.put("expiration_date", dateFormat().format(accessToken.getExpires()));
        return ParseTaskUtils.callbackOnMainThreadAsync(ParseUser.logInWithInBackground(AUTH_TYPE, authData), callback);
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
