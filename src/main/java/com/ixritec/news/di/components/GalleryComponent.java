/*
 * Injects the gallery activity; ApiComponent creates it with a GalleryModule.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.ui.gallery.GalleryActivity;

public interface GalleryComponent {

    void inject(GalleryActivity galleryActivity);
}
