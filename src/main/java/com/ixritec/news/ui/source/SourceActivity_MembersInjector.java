/*
 * Dagger members injector for SourceActivity that sets its tracking manager, presenter and remote
 * config provider from three providers. injectMembers sets them in that order, taking a value from
 * each provider on every call, and each static setter can also set a single field directly.
 * SourceActivity.onCreate depends on all three being set: it logs through the tracking manager,
 * hands off to the presenter, and later formats image URLs from the config provider.
 */
package com.ixritec.news.ui.source;

import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SourceActivity_MembersInjector implements MembersInjector<SourceActivity> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<SourcePresenter> presenterProvider;

  private final Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider;

  public SourceActivity_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<SourcePresenter> presenterProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.presenterProvider = presenterProvider;
    this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }

  /**
   * Static factory that only forwards its three providers to the constructor.
   */
  public static MembersInjector<SourceActivity> create(Provider<TrackingManager> trackingManagerProvider,
      Provider<SourcePresenter> presenterProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    return new SourceActivity_MembersInjector(
        trackingManagerProvider, presenterProvider, remoteFeatureConfigProvider);
  }

  /**
   * Called from SourceActivity.onCreate before super.onCreate, so the fields are ready before any
   * lifecycle work.
   */
  @Override
  public void injectMembers(SourceActivity instance) {
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRemoteFeatureConfigProvider(instance, remoteFeatureConfigProvider.get());
  }

  /**
   * Plain field assignments, possible because the activity fields are package-visible.
   */
  public static void injectTrackingManager(SourceActivity instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectPresenter(SourceActivity instance,
      SourcePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRemoteFeatureConfigProvider(SourceActivity instance,
      RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
    instance.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }
}
