/*
 * ButterKnife binding that looks up the gallery's pager and image view by id, writes them into the
 * activity's fields, and clears them again on unbind.
 */
package com.ixritec.news.ui.gallery;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;
import com.ixritec.news.custom.views.HackyViewPager;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the string names the field in that
    // error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.gallery_pager, "field 'mViewPager'", HackyViewPager.class);
    target.animationImageView = Utils.findRequiredViewAsType(source, R.id.animation_image, "field 'animationImageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind throws here; BaseActivity.unbindViews swallows that exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.animationImageView = null;
  }
}
