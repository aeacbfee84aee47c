/*
 * Supplies a GalleryPresenter by resolving the TrackingManager from its provider and passing it to
 * GalleryModule.providesGalleryPresenter on each get call. The view comes from the module, not
 * from a provider, and a null result raises NullPointerException.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.gallery.GalleryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryModule_ProvidesGalleryPresenterFactory implements Factory<GalleryPresenter> {
  private final GalleryModule module;

  /**
   * Resolved only inside get, once per call.
   */
  private final Provider<TrackingManager> trackingManagerProvider;

  public GalleryModule_ProvidesGalleryPresenterFactory(GalleryModule module,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public GalleryPresenter get() {
    // A new presenter is built through the module on every call, so nothing here keeps one
    // instance.
    GalleryPresenter provided = module.providesGalleryPresenter(trackingManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor, typed as Factory<GalleryPresenter>.
   */
  public static Factory<GalleryPresenter> create(GalleryModule module,
      Provider<TrackingManager> trackingManagerProvider) {
    return new GalleryModule_ProvidesGalleryPresenterFactory(module, trackingManagerProvider);
  }
}
