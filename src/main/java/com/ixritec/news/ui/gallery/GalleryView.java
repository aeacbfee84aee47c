/*
 * Gallery view contract; it adds nothing beyond NewsView.isFinishing.
 */
package com.ixritec.news.ui.gallery;

import com.ixritec.news.ui.base.NewsView;

public interface GalleryView extends NewsView {
}
