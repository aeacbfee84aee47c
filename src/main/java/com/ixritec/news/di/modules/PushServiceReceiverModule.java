/*
 * Provides the push service presenter, holding the push service only through a weak reference so
 * this module alone does not keep the service alive.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.push.NotificationsManager;
import com.ixritec.news.push.PushServiceInterface;
import com.ixritec.news.push.PushServicePresenter;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.utils.serializers.SerializerInterface;

import java.lang.ref.WeakReference;

public class PushServiceReceiverModule {

    private final WeakReference<PushServiceInterface> service;

    public PushServiceReceiverModule(PushServiceInterface service) {
        this.service = new WeakReference<>(service);
    }

    public PushServicePresenter providesPushServicePresenter(SerializerInterface serializer,
                                                                NotificationsManager notificationsManager,
                                                                TrackingManager trackingManager) {
        // service.get() returns null once the service has been garbage collected, so the presenter
        // receives a live service only while something else still references it.
        return new PushServicePresenter(service.get(), serializer, notificationsManager, trackingManager);
    }
}
