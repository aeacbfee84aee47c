package com.ixritec.news.push;

import f.a;

/**
 * Fills the notifications manager field of NotificationActionsReceiver.
 */
public final class NotificationActionsReceiver_MembersInjector implements a<NotificationActionsReceiver> {
  private final h.a.a<NotificationsManager> notificationsManagerProvider;

  public NotificationActionsReceiver_MembersInjector(
      h.a.a<NotificationsManager> notificationsManagerProvider) {
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  public static a<NotificationActionsReceiver> create(
      h.a.a<NotificationsManager> notificationsManagerProvider) {
    return new NotificationActionsReceiver_MembersInjector(notificationsManagerProvider);
  }

  /**
   * Calls get() on its argument on every call.
   */
  @Override
  public void injectMembers(NotificationActionsReceiver instance) {
    injectNotificationsManager(instance, notificationsManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, so it must stay non-private.
   */
  public static void injectNotificationsManager(
      NotificationActionsReceiver instance,
      NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }
}
