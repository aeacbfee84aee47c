package com.ixritec.news.push;

import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.utils.serializers.SerializerInterface;

import f.a;

/**
 * Fills the injectable fields of NewsPushListenerService from the objects passed in.
 */
public final class NewsPushListenerService_MembersInjector implements a<NewsPushListenerService> {
  private final h.a.a<NotificationsManager> notificationsManagerProvider;
  private final h.a.a<SerializerInterface> serializerProvider;
  private final h.a.a<TrackingManager> trackingManagerProvider;
  private final h.a.a<PushServicePresenter> presenterProvider;

  /**
   * Keeps the four arguments; get() is called only inside injectMembers.
   */
  public NewsPushListenerService_MembersInjector(
      h.a.a<NotificationsManager> notificationsManagerProvider,
      h.a.a<SerializerInterface> serializerProvider,
      h.a.a<TrackingManager> trackingManagerProvider,
      h.a.a<PushServicePresenter> presenterProvider) {
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.serializerProvider = serializerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same argument order.
   */
  public static a<NewsPushListenerService> create(
      h.a.a<NotificationsManager> notificationsManagerProvider,
      h.a.a<SerializerInterface> serializerProvider,
      h.a.a<TrackingManager> trackingManagerProvider,
      h.a.a<PushServicePresenter> presenterProvider) {
    return new NewsPushListenerService_MembersInjector(
        notificationsManagerProvider, serializerProvider, trackingManagerProvider, presenterProvider);
  }

  /**
   * Calls get() on each argument on every call, so every injection receives whatever they return
   * at that moment.
   */
  @Override
  public void injectMembers(NewsPushListenerService instance) {
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectSerializer(instance, serializerProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so the service fields must stay non-private and in
   * this package.
   */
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
    instance.presenter = presenter;
  }
}
