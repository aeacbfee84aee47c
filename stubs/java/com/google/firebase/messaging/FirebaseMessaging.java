// Stand-in for Firebase Messaging's FirebaseMessaging: records topic subscriptions on the device.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

/**
 * The subscribed topics are the String set "topics" in the app's SharedPreferences file
 * "firebase_messaging_topics".
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return update(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return update(topic, false);
    }

    private synchronized Task<Void> update(String topic, boolean subscribe) {
        try {
            SharedPreferences preferences = application().getSharedPreferences("firebase_messaging_topics", Context.MODE_PRIVATE);
            Set<String> topics = new HashSet<>(preferences.getStringSet("topics", new HashSet<>()));
            if (subscribe ? topics.add(topic) : topics.remove(topic)) {
                preferences.edit().putStringSet("topics", topics).apply();
            }
            Log.d("FirebaseMessaging", (subscribe ? "subscribed to " : "unsubscribed from ") + topic);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The real SDK has the application from FirebaseApp; here it is the process's application.
     */
    private static Context application() throws Exception {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
