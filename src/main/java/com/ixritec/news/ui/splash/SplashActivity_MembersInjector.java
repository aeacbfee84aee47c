/*
 * Dagger members injector for SplashActivity. injectMembers takes one SplashScreenPresenter and
 * one TrackingManager from their providers and writes them into the activity's package-visible
 * fields. The static inject methods do the field writes, and create wraps the two providers.
 */
package com.ixritec.news.ui.splash;

import com.ixritec.news.tracking.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashScreenPresenter> presenterProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashScreenPresenter> presenterProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashScreenPresenter> presenterProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, trackingManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Providers are queried on every injection. Whether a reinjection after recreateMainComponents
    // yields a new presenter depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
  }

  public static void injectPresenter(SplashActivity instance, SplashScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTrackingManager(SplashActivity instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
