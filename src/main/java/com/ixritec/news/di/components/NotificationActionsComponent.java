/*
 * Injects the notification actions receiver and exposes the notifications manager; ApiComponent
 * creates it with plusNotifActions().
 */
package com.ixritec.news.di.components;

import com.ixritec.news.push.NotificationActionsReceiver;
import com.ixritec.news.push.NotificationsManager;

public interface NotificationActionsComponent {

    void inject(NotificationActionsReceiver notificationActionsReceiver);

    NotificationsManager getNotificationsManager();
}
