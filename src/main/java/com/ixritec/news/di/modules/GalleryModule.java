/*
 * Builds a GalleryPresenter from a tracking manager and the gallery view, which is held weakly and
 * read when the presenter is created.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.gallery.GalleryPresenter;
import com.ixritec.news.ui.gallery.GalleryView;

import java.lang.ref.WeakReference;

public class GalleryModule {

    /**
     * Weak so that the module does not keep the view reachable.
     */
    private WeakReference<GalleryView> view;

    public GalleryModule(GalleryView view) {
        this.view = new WeakReference<>(view);
    }

    public GalleryPresenter providesGalleryPresenter(TrackingManager trackingManager) {
        // If the view has already been collected, view.get() returns null and the presenter
        // receives null.
        return new GalleryPresenter(view.get(), trackingManager);
    }
}
