/*
 * Pager adapter that shows one zoomable PhotoView per image URL. Each page gets its own
 * PhotoViewAttacher, kept in the view's tag. setPrimaryItem copies the shown page's attacher into
 * mAttacher, which isImageZoomed and resetZoom read for GalleryActivity's Back handling. Page
 * views serve as their own keys, so removal and matching work on the view object itself.
 */
package com.ixritec.news.ui.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixritec.news.uri.UrlUtil;
import com.soldeno.universalimageloader.ImageLoader;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagesPagerAdapter extends PagerAdapter {

  /**
   * The shown page's own instance, which each page keeps as its view's tag; setPrimaryItem sets it.
   */
  protected PhotoViewAttacher mAttacher;
  private final List<String> images = new ArrayList<>();

  /**
   * Copies the URLs into the adapter's own list, so later changes to the caller's list don't
   * change the page count.
   */
  public ImagesPagerAdapter(List<String> imageUrls) {
    images.addAll(imageUrls);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return images.size();
  }

  /**
   * Reads false until a page is shown, because mAttacher is null until then.
   */
  public boolean isImageZoomed() {
    // Example: a minimum scale of 1.0 and a current scale of 2.5 gives true; once resetZoom has
    // settled at 1.0 it gives false.
    return mAttacher != null &&
        mAttacher.getScale() != mAttacher.getMinimumScale();
  }

  /**
   * Needs a shown page; before that, mAttacher is null.
   */
  public void resetZoom() {
    // Animates back to the minimum scale.
    mAttacher.setScale(mAttacher.getMinimumScale(), true);
  }

  @Override
  public View instantiateItem(ViewGroup container, int position) {

    // Each page gets a new PhotoView that fills the container. The escaped URL is tried first and
    // the raw URL if that throws; both paths use the same callback.
    final PhotoView photoView = new PhotoView(container.getContext());
    photoView.setTag(new PhotoViewAttacher(photoView));
    container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    ImageLoader.ImageCallback imageCallback = new ImageLoader.ImageCallback() {
      @Override
      public void onSuccess() {
        // The page's own instance fits the loaded image.
        ((PhotoViewAttacher) photoView.getTag()).update();
      }

      @Override
      public void onError() {

      }
    };
    String url = images.get(position);
    try {
      ImageLoaderBuilder builder = ImageLoaderBuilder.create(photoView.getContext());
      builder.loadUrl(UrlUtil.getEscapedUrl(url));
      builder.intoWithCallback(photoView, imageCallback);
    } catch (Exception e) {
      ImageLoaderBuilder builder = ImageLoaderBuilder.create(photoView.getContext());
      builder.loadUrl(url);
      builder.intoWithCallback(photoView, imageCallback);
    }
    // The view itself is the page key that destroyItem removes and isViewFromObject compares by
    // identity.
    return photoView;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    mAttacher = (PhotoViewAttacher) ((View) object).getTag();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
