/*
 * Receives Firebase push messages, injects its dependencies on each message, then hands the
 * message to PushServicePresenter for handling.
 */
package com.ixritec.news.push;

import com.ixritec.news.app.NewsApp;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.utils.serializers.SerializerInterface;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NewsPushListenerService extends FirebaseMessagingService implements PushServiceInterface {

    NotificationsManager notificationsManager;
    SerializerInterface serializer;
    TrackingManager trackingManager;
    PushServicePresenter presenter;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ((NewsApp) getApplication()).createPushReceiverComponent(this).inject(this);
        // presenter is null until the injection above runs, so that call must stay first.
        presenter.onMessageReceived(remoteMessage);
    }

    @Override
    public boolean isFinishing() {
        // Always reports false.
        return false;
    }
}
