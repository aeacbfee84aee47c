/*
 * IntentService that, on a worker thread, cancels a single notification, clears all notifications
 * and badges, or does both, driven by an Intent built with createIntent.
 */
package com.ixritec.news.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.ixritec.news.app.NewsApp;

public class NotificationActionsReceiver extends IntentService {
    static final String ACTION_BREAKING_NEWS_DELETE_ALL = "com.ixritec.android.notifications.DISMISS_ALL";

    NotificationsManager notificationsManager;


    public static final String EXTRA_NOTIFICATION_ID = "notification_id";

    public NotificationActionsReceiver() {
        // Names the worker thread.
        super("new_service");
    }


    /**
     * Always sets the dismiss-all action, so an intent built here both cancels notificationId and clears
     * all notifications.
     */
    public static Intent createIntent(Context ctx, int notificationId) {
        Intent intent = new Intent(ctx, NotificationActionsReceiver.class);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.setAction(ACTION_BREAKING_NEWS_DELETE_ALL);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored before injection, so nothing is touched.
        if (intent == null) return;
        ((NewsApp) getApplicationContext()).createNotificationActionsComponent().inject(this);

        // A missing extra defaults to 0, and only ids above 0 are cancelled. For example, id 0 or
        // -3 skips the cancel step, but the action check below still runs.
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        if (notificationId > 0)
            notificationsManager.cancelNotification(notificationId);

        if (ACTION_BREAKING_NEWS_DELETE_ALL.equals(intent.getAction())) {
            notificationsManager.clearAllNotificationsAndBadges();
        }


    }


}
