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

/**
 * One zoomable view per image URL. The list is copied, so later changes to the caller's list don't
 * show up here.
 */
public class ImagesPagerAdapter extends PagerAdapter {

  /**
   * Shared by all pages. The first successful load sets it, and later loads reuse it.
   */
  protected PhotoViewAttacher mAttacher;
  private final List<String> images = new ArrayList<>();

  public ImagesPagerAdapter(List<String> drawableRes) {
    images.addAll(drawableRes);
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
   * Reads false until some image has loaded, because mAttacher is null until then.
   */
  public boolean isImageZoomed() {
    return mAttacher != null &&
        mAttacher.getScale() != mAttacher.getMinimumScale();
  }

  /**
   * Needs a prior successful load; before that, mAttacher is null.
   */
  public void resetZoom() {
    mAttacher.setScale(mAttacher.getMinimumScale(), true);
  }

  @Override
  public View instantiateItem(ViewGroup container, int position) {

    final PhotoView photoView = new PhotoView(container.getContext());
    container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    ImageLoader.ImageCallback imageCallback = new ImageLoader.ImageCallback() {
      @Override
      public void onSuccess() {
        // One instance is created on the first success. Later successes on any page reuse it
        // instead of creating another.
        if (mAttacher != null) {
          mAttacher.update();
        } else {
          mAttacher = new PhotoViewAttacher(photoView);
        }
      }

      @Override
      public void onError() {

      }
    };
    String url = images.get(position);
    // The escaped URL is tried first. If escaping throws, the raw URL is loaded with the same
    // callback.
    try {
      ImageLoaderBuilder builder = ImageLoaderBuilder.create(photoView.getContext());
      builder.loadUrl(UrlUtil.getEscapedUrl(url));
      builder.intoWithCallback(photoView, imageCallback);
    } catch (Exception e) {
      ImageLoaderBuilder builder = ImageLoaderBuilder.create(photoView.getContext());
      builder.loadUrl(url);
      builder.intoWithCallback(photoView, imageCallback);
    }
    return photoView;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
