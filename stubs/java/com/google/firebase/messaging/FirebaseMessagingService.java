// Stand-in for Firebase Messaging's FirebaseMessagingService: takes pushes and new tokens that a run starts on the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * As on a device, the push arrives as an Intent started on the service:
 * action com.google.firebase.MESSAGING_EVENT, every String extra is a data entry, except the
 * notification payload gcm.notification.title / gcm.notification.body and other gcm.* / google.*
 * keys; action com.google.firebase.messaging.NEW_TOKEN carries the token in the extra "token".
 * Each is handed to onMessageReceived / onNewToken on a worker thread, after which the service
 * stops itself with stopSelf(startId).
 */
public class FirebaseMessagingService extends Service {

    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        Bundle extras = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
        new Thread(() -> {
            try {
                if (ACTION_MESSAGING_EVENT.equals(action)) {
                    onMessageReceived(toRemoteMessage(extras));
                } else if (ACTION_NEW_TOKEN.equals(action)) {
                    onNewToken(extras.getString("token"));
                }
            } finally {
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    private static RemoteMessage toRemoteMessage(Bundle extras) {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        RemoteMessage.Notification notification = title == null && body == null
                ? null : new RemoteMessage.Notification(title, body);
        return new RemoteMessage(data, notification);
    }
}
