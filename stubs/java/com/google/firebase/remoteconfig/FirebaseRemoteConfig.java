// Stand-in for Firebase Remote Config: fetches the values from the local stub server (<stubs.server>/remote_config).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The server is the Java system property "stubs.server" (default http://localhost:8089); it answers
 * GET /remote_config with a JSON object of string values. A fetch keeps the values apart until
 * activate() makes them current; a fetch within the minimum interval of the last one answers at once.
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private static Object instanceApp;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private volatile Map<String, String> fetched;
    private volatile Map<String, String> active = new HashMap<>();
    private volatile long lastFetchMillis;

    /** One per application, as one per app process on a device. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Object app;
        try {
            app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            app = null;
        }
        if (instance == null || app != instanceApp) {
            instance = new FirebaseRemoteConfig();
            instanceApp = app;
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch(settings.getMinimumFetchIntervalInSeconds()).onSuccessTask(EXECUTOR, done -> activate());
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(EXECUTOR, () -> {
            if (lastFetchMillis == 0
                    || System.currentTimeMillis() - lastFetchMillis >= minimumFetchIntervalInSeconds * 1000) {
                fetched = download();
                lastFetchMillis = System.currentTimeMillis();
            }
            return null;
        });
    }

    /**
     * Answers true when fetched values became current, false when there were none to activate.
     */
    public Task<Boolean> activate() {
        Map<String, String> values = fetched;
        if (values == null) {
            return Tasks.forResult(false);
        }
        active = values;
        fetched = null;
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        // Only "true", "1", "yes" and "on" count as true here, in any case and with spaces
        // trimmed. The real Remote Config also takes "t" and "y" as true, so those two values give
        // false in this stub but true in the real SDK.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    private static Map<String, String> download() throws Exception {
        String base = System.getProperty("stubs.server", "http://localhost:8089");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/remote_config").openConnection();
        // Connecting and reading each time out after ten seconds. The real SDK instead uses a
        // single fetch timeout from its settings, which defaults to 60 seconds.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config fetch failed: HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.optString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }
}
