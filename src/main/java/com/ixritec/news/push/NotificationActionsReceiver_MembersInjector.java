/*
 * Supplies NotificationActionsReceiver with its NotificationsManager from a javax.inject Provider,
 * assigning the package-private field directly. The receiver triggers injection in onHandleIntent
 * before it reads the field.
 */
package com.ixritec.news.push;

import dagger.MembersInjector;

public final class NotificationActionsReceiver_MembersInjector implements MembersInjector<NotificationActionsReceiver> {
  private final javax.inject.Provider<NotificationsManager> notificationsManagerProvider;

  public NotificationActionsReceiver_MembersInjector(
      javax.inject.Provider<NotificationsManager> notificationsManagerProvider) {
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  public static MembersInjector<NotificationActionsReceiver> create(
      javax.inject.Provider<NotificationsManager> notificationsManagerProvider) {
    // Static factory mirroring the constructor.
    return new NotificationActionsReceiver_MembersInjector(notificationsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationActionsReceiver instance) {
    // Resolves the provider on every injection, which happens once per handled intent.
    injectNotificationsManager(instance, notificationsManagerProvider.get());
  }

  public static void injectNotificationsManager(
      NotificationActionsReceiver instance,
      NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }
}
