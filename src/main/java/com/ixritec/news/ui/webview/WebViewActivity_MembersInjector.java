/*
 * Fills a WebViewActivity's trackingManager field from a provider. create wraps the provider in an
 * instance. injectMembers fetches a value on each call and passes it to the static setter, which
 * writes the field directly, so that field must stay visible within the package.
 */
package com.ixritec.news.ui.webview;

import com.ixritec.news.tracking.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets trackingManager on a WebViewActivity.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<TrackingManager> trackingManagerProvider;

  public WebViewActivity_MembersInjector(
      Provider<TrackingManager> trackingManagerProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<TrackingManager> trackingManagerProvider) {
    return new WebViewActivity_MembersInjector(trackingManagerProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // The value is fetched when injection runs, not when the injector is built.
    injectTrackingManager(instance, trackingManagerProvider.get());
  }

  public static void injectTrackingManager(WebViewActivity instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
