/*
 * Fills four fields of a HomeActivity with objects drawn from Dagger providers. The providers are
 * stored at construction and are only queried when injectMembers runs, one get() per field, in the
 * order presenter, tracking, cloud data and ads. Each value is written through a public static
 * helper, so callers can also set a single field without going through the providers.
 */
package com.ixritec.news.ui.home;

import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.tracking.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Each injectMembers call asks every provider again, so whether the activity gets a fresh or
   * shared object depends on the provider's scope.
   */
  private final Provider<HomeScreenPresenter> presenterProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<CloudDataManager> cloudDataManagerProvider;

  private final Provider<AdManager> adManagerProvider;

  public HomeActivity_MembersInjector(
      Provider<HomeScreenPresenter> presenterProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<CloudDataManager> cloudDataManagerProvider,
      Provider<AdManager> adManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.cloudDataManagerProvider = cloudDataManagerProvider;
    this.adManagerProvider = adManagerProvider;
  }

  /**
   * Does nothing beyond the constructor, returning the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<HomeScreenPresenter> presenterProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<CloudDataManager> cloudDataManagerProvider,
      Provider<AdManager> adManagerProvider) {
    return new HomeActivity_MembersInjector(
        presenterProvider, trackingManagerProvider, cloudDataManagerProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The helpers write the activity's fields directly, so those fields must be visible from this
    // package.
    injectPresenter(instance, presenterProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectCloudDataManager(instance, cloudDataManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Overwrites whatever the field held before, including a value from an earlier injection.
   */
  public static void injectPresenter(HomeActivity instance, HomeScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTrackingManager(HomeActivity instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectCloudDataManager(
      HomeActivity instance, CloudDataManager cloudDataManager) {
    instance.cloudDataManager = cloudDataManager;
  }

  public static void injectAdManager(HomeActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
