/*
 * Image loader callback that holds its parent object and target image view weakly and does nothing
 * on any event; subclasses override the callbacks they need.
 */
package com.ixritec.news.ui.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.soldeno.universalimageloader.ImageLoader;

import java.lang.ref.WeakReference;

public class ImageLoaderTarget<T> implements ImageLoader.DrawableCallback {

  protected final WeakReference<T> parent;
  protected final WeakReference<ImageView> imageView;

  public ImageLoaderTarget(T parent, ImageView imageView) {
    this.parent = new WeakReference<>(parent);
    this.imageView = new WeakReference<>(imageView);
  }

  /**
   * Leaves both reference fields null, so subclass code that uses this constructor must check
   * parent and imageView for null before calling get().
   */
  public ImageLoaderTarget() {
    this.parent = null;
    this.imageView = null;
  }

  @Override
  public void onFailure(Drawable errorDrawable) {
  }

  public void onPrepareLoad(Drawable placeHolderDrawable) {
  }

  public void onSuccess(Bitmap bitmap) {
  }

  @Override
  public void onSuccess(Drawable drawable) {

  }

}
