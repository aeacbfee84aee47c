/*
 * Dagger members injector that fills ActionBroadcastReceiver's package-visible trackingManager
 * field. injectMembers takes a value from the provider on each call and passes it to the static
 * setter, which can also be called on its own.
 */
package com.ixritec.news.ui.share;

import com.ixritec.news.tracking.TrackingManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActionBroadcastReceiver_MembersInjector implements MembersInjector<ActionBroadcastReceiver> {
  private final Provider<TrackingManager> trackingManagerProvider;

  public ActionBroadcastReceiver_MembersInjector(Provider<TrackingManager> trackingManagerProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
  }

  public static MembersInjector<ActionBroadcastReceiver> create(Provider<TrackingManager> trackingManagerProvider) {
    return new ActionBroadcastReceiver_MembersInjector(trackingManagerProvider);
  }

  @Override
  public void injectMembers(ActionBroadcastReceiver instance) {
    // Whether every receiver gets the same manager depends on the provider's scope, since get is
    // called once per injection.
    injectTrackingManager(instance, trackingManagerProvider.get());
  }

  public static void injectTrackingManager(ActionBroadcastReceiver instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
