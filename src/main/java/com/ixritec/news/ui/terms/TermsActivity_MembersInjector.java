/*
 * Fills a TermsActivity's presenter and trackingManager fields from two providers. create wraps
 * both providers in an instance. injectMembers asks each provider for a value at the time of the
 * call, presenter first, and passes it to a static setter. The setters write the fields directly,
 * so those fields must stay visible within the package.
 */
package com.ixritec.news.ui.terms;

import com.ixritec.news.tracking.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter, trackingManager on a TermsActivity.
 */
public final class TermsActivity_MembersInjector implements MembersInjector<TermsActivity> {
  private final Provider<TermsPresenter> presenterProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public TermsActivity_MembersInjector(
      Provider<TermsPresenter> presenterProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  public static MembersInjector<TermsActivity> create(
      Provider<TermsPresenter> presenterProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new TermsActivity_MembersInjector(presenterProvider, trackingManagerProvider);
  }

  @Override
  public void injectMembers(TermsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
  }

  /**
   * Static, so a caller can set the field with its own value and no provider.
   */
  public static void injectPresenter(TermsActivity instance, TermsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTrackingManager(TermsActivity instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
