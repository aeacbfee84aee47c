/*
 * Wraps PushServiceReceiverModule's presenter method in a Factory. The constructor records the
 * module and three providers. get() fetches serializer, notifications manager and tracking manager
 * in that order, calls the module and null-checks the result. Every presenter built here goes
 * through the same module, so all of them read its one weakly held service.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.push.NotificationsManager;
import com.ixritec.news.push.PushServicePresenter;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.utils.serializers.SerializerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushServiceReceiverModule_ProvidesPushServicePresenterFactory implements Factory<PushServicePresenter> {
  /**
   * Module holding the weak service reference that each built presenter receives.
   */
  private final PushServiceReceiverModule module;

  private final Provider<SerializerInterface> serializerProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<TrackingManager> trackingProvider;

  public PushServiceReceiverModule_ProvidesPushServicePresenterFactory(PushServiceReceiverModule module,
      Provider<SerializerInterface> serializerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<TrackingManager> trackingProvider) {
    this.module = module;
    this.serializerProvider = serializerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException with the message below
   * rather than handing null to the caller.
   */
  @Override
  public PushServicePresenter get() {
    return
        Preconditions.checkNotNull(
            module.providesPushServicePresenter(
                serializerProvider.get(),
                notificationsManagerProvider.get(),
                trackingProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut around the constructor, returning only the Factory interface and validating
   * nothing.
   */
  public static Factory<PushServicePresenter> create(PushServiceReceiverModule module,
      Provider<SerializerInterface> serializerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<TrackingManager> trackingProvider) {
    return new PushServiceReceiverModule_ProvidesPushServicePresenterFactory(module, serializerProvider, notificationsManagerProvider, trackingProvider);
  }
}
