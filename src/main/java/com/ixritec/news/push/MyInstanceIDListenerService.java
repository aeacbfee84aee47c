/*
 * Handles Firebase token refresh. When a new token arrives, it injects its dependencies, reports
 * the token and device details to the backend, subscribes to the fixed TOPICS, and records the
 * outcome in default SharedPreferences under "sentTokenToServer". It then broadcasts
 * "registrationComplete" locally whether or not those steps succeeded. Finally, it loads the
 * user's sources asynchronously to update per-source topic registration.
 */
package com.ixritec.news.push;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ixritec.news.R;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.DeviceConfigManager;
import com.ixritec.news.managers.SourcesManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.util.List;

public class MyInstanceIDListenerService extends FirebaseMessagingService implements PushServiceInterface {

    private static final String TAG = "PUSH";
    private static final String[] TOPICS = {"saudi.mobile.breaking", "saudi.mobile.updates", "saudi.mobile.notifications"};
    CloudDataManager cloudDataManager;
    DeviceConfigManager deviceConfigManager;
    TopicsManager topicsManager;

    SourcesManager sourcesManager;

    private void updateTopics(List sources) throws Exception {
        topicsManager.updateTopicsRegistration(sources);
    }

    /**
     * Re-registers the topic subscriptions for the user's sources.
     */
    private void refreshRegistrationTokens() {
        // Runs asynchronously. The success path hands the source list to TopicsManager, and
        // failures are only logged, so a failure here does not change the stored flag.
        sourcesManager.getMySources().subscribe(this::updateTopics, c -> Log.d("TOPICS", c.getLocalizedMessage()));
    }

    private void sendRegistrationToServer(String token) {
        cloudDataManager.updateDeviceDetails(deviceConfigManager.getAndroidId(), Build.SERIAL);
        cloudDataManager.registerPushToken(token);
    }

    /**
     * Subscribe to any news topics of interest, as defined by the TOPICS constant.
     *
     * @param token GCM token
     */
    private void subscribeTopics(String token) throws IOException {
        for (String topic : TOPICS) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }

    @Override
    public void onNewToken(String token) {
        // Dependencies are injected on every new token, before any manager field below is used;
        // each of those fields is null until then.
        super.onNewToken(token);
        ((NewsApp) getApplication()).createPushReceiverComponent(this).inject(this);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            Log.i(TAG, "GCM Sender Id: " + getString(R.string.gcm_defaultSenderId));
            Log.i(TAG, "GCM Registration Token received");
            sendRegistrationToServer(token);
            // Subscribe to topic channels
            subscribeTopics(token);
            // Set to true only when reporting and subscribing both finish without an exception;
            // the catch sets it to false.
            sharedPreferences.edit().putBoolean("sentTokenToServer", true)
                    .apply();
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean("sentTokenToServer", false)
                    .apply();
        }
        // Sent on both success and failure, so listeners must read "sentTokenToServer" to learn
        // the result.
        Intent registrationComplete = new Intent("registrationComplete");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        refreshRegistrationTokens();
    }

    @Override
    public boolean isFinishing() {
        // Always reports false.
        return false;
    }
}
