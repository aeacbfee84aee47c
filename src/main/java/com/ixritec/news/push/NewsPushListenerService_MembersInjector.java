/*
 * Injects the notifications manager, serializer, tracking manager and push presenter into
 * NewsPushListenerService from javax.inject Providers. injectMembers resolves each provider once
 * per call and assigns the result straight into the service's fields, in the order listed; each
 * static inject method sets one field. Those assignments work only while the fields stay
 * non-private and in this package.
 */
package com.ixritec.news.push;

import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.utils.serializers.SerializerInterface;

import dagger.MembersInjector;

public final class NewsPushListenerService_MembersInjector implements MembersInjector<NewsPushListenerService> {
  /**
   * Captured at construction and resolved only in injectMembers.
   */
  private final javax.inject.Provider<NotificationsManager> notificationsManagerProvider;
  private final javax.inject.Provider<SerializerInterface> serializerProvider;
  private final javax.inject.Provider<TrackingManager> trackingManagerProvider;
  private final javax.inject.Provider<PushServicePresenter> presenterProvider;

  public NewsPushListenerService_MembersInjector(
      javax.inject.Provider<NotificationsManager> notificationsManagerProvider,
      javax.inject.Provider<SerializerInterface> serializerProvider,
      javax.inject.Provider<TrackingManager> trackingManagerProvider,
      javax.inject.Provider<PushServicePresenter> presenterProvider) {
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.serializerProvider = serializerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory, the same as calling the constructor.
   */
  public static MembersInjector<NewsPushListenerService> create(
      javax.inject.Provider<NotificationsManager> notificationsManagerProvider,
      javax.inject.Provider<SerializerInterface> serializerProvider,
      javax.inject.Provider<TrackingManager> trackingManagerProvider,
      javax.inject.Provider<PushServicePresenter> presenterProvider) {
    return new NewsPushListenerService_MembersInjector(
        notificationsManagerProvider, serializerProvider, trackingManagerProvider, presenterProvider);
  }

  /**
   * Calls get again on every injection, and so on every incoming message, since the service
   * injects per message; whether instances are reused depends on provider scoping.
   */
  @Override
  public void injectMembers(NewsPushListenerService instance) {
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectSerializer(instance, serializerProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectNotificationsManager(
      NewsPushListenerService instance,
      NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  public static void injectSerializer(
      NewsPushListenerService instance, SerializerInterface serializer) {
    instance.serializer = serializer;
  }

  public static void injectTrackingManager(
      NewsPushListenerService instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectPresenter(
      NewsPushListenerService instance, PushServicePresenter presenter) {
    // Of these four fields, the presenter is the only one the service reads directly in
    // onMessageReceived.
    instance.presenter = presenter;
  }
}
