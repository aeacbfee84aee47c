/*
 * Fills the two injectable fields of ArticleDetailsActivity. injectMembers resolves the tracking
 * manager first, then the ad manager, and writes each one through a static helper. The helpers
 * assign the package-private fields directly, which requires this class to be in the activity's
 * package. The activity reads trackingManager right after its component's inject(this) call, so
 * both fields must be set by then.
 */
package com.ixritec.news.ui.article;

import com.ixritec.news.managers.AdManager;
import com.ixritec.news.tracking.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets trackingManager, adManager on a ArticleDetailsActivity.
 */
public final class ArticleDetailsActivity_MembersInjector implements MembersInjector<ArticleDetailsActivity> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AdManager> adManagerProvider;

  public ArticleDetailsActivity_MembersInjector(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AdManager> adManagerProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<ArticleDetailsActivity> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AdManager> adManagerProvider) {
    return new ArticleDetailsActivity_MembersInjector(trackingManagerProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(ArticleDetailsActivity instance) {
    // Each provider is resolved once per injection. The order matches the static helpers below.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Static, so a field can be set from a value already in hand without resolving a provider.
   */
  public static void injectTrackingManager(ArticleDetailsActivity instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectAdManager(ArticleDetailsActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
