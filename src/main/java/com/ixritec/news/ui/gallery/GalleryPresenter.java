/*
 * Tracks the gallery screen's lifetime. onCreate records an open-screen event and unbind records
 * an end-screen event, both under the screen name "gallery". GalleryActivity calls them from its
 * onCreate and onDestroy.
 */
package com.ixritec.news.ui.gallery;

import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseNewsPresenter;
import com.ixritec.tracking.events.ScreenEvents;

public class GalleryPresenter extends BaseNewsPresenter<GalleryView> {

  private static final String SCREEN_NAME = "gallery";

  private final TrackingManager trackingManager;

  public GalleryPresenter(GalleryView view, TrackingManager trackingManager) {
    super(view);
    this.trackingManager = trackingManager;
  }

  public void onCreate() {
    trackingManager.track(new ScreenEvents.OpenScreenEvent(SCREEN_NAME));
  }

  @Override
  public void unbind() {
    trackingManager.track(new ScreenEvents.EndScreenEvent(SCREEN_NAME));
  }

}
