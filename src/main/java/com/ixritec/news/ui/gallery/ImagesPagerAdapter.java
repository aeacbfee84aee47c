package com.ixritec.news.ui.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixritec.news.uri.UrlUtil;
import com.soldeno.universalimageloader.ImageLoader;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import java.util.ArrayList;
import java.util.List;

import n.a.a.a.d_2;
import n.a.a.a.e_2;

/**
 * One zoomable view per image URL. The list is copied, so later changes to the caller's list don't
 * show up here.
 */
public class ImagesPagerAdapter extends PagerAdapter {

  /**
   * Shared by all pages. The first successful load sets it, and later loads reuse it.
   */
  protected e_2 mAttacher;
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
        mAttacher.C() != mAttacher.z();
  }

  /**
   * Needs a prior successful load; before that, mAttacher is null.
   */
  public void resetZoom() {
    mAttacher.a0(mAttacher.z(), true);
  }

  @Override
  public View instantiateItem(ViewGroup container, int position) {

    final d_2 photoView = new d_2(container.getContext());
    container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    ImageLoader.ImageCallback imageCallback = new ImageLoader.ImageCallback() {
      @Override
      public void onSuccess() {
        // One instance is created on the first success. Later successes on any page reuse it
        // instead of creating another.
        if (mAttacher != null) {
          mAttacher.e0();
        } else {
          mAttacher = new e_2(photoView);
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
