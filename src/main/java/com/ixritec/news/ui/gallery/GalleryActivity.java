/*
 * Full-screen image gallery launched with a list of image URLs and a start index. On a fresh start
 * a single image view shows the chosen image while the pager stays hidden, and a 500 ms timer then
 * swaps in the pager; on a restore the pager shows at once. Page changes keep the single image
 * view and the position field in step with the pager. Back returns the current position as the
 * activity result, unless an image is zoomed, in which case Back only resets the zoom.
 */
package com.ixritec.news.ui.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixritec.news.R;
import com.ixritec.news.custom.views.HackyViewPager;
import com.ixritec.news.ui.base.BaseActivity;
import com.ixritec.news.uri.UrlUtil;
import com.soldeno.universalimageloader.ImageLoader;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GalleryActivity extends BaseActivity implements GalleryView {

  /**
   * Key for the ArrayList of image URLs, in both the launching intent and the saved state.
   */
  public static final String EXTRA_GALLERY_IMAGES = "extra_images";
  /**
   * Key for the start index in the launching intent and for the index returned as the result on
   * Back.
   */
  public static final String EXTRA_POSITION = "image_position";
  private static final String EXTRA_IS_LOCKED = "is_locked";
  private static final String SHARED_ELEMENT_TAG = "SHARED_ELEMENT";

  @BindView(R.id.gallery_pager)
  HackyViewPager mViewPager;
  @BindView(R.id.animation_image)
  AppCompatImageView animationImageView;

  GalleryPresenter presenter;
  Unbinder unbinder;
  /**
   * Timer for the delayed pager swap; onDestroy unsubscribes it before the views are unbound.
   */
  private Subscription pagerTimer;

  private ArrayList<String> images;
  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

    private WeakReference<GalleryActivity> activity = new WeakReference<>(GalleryActivity.this);

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
        final int positionOffsetPixels) {
    }

    // Reloads the single image view with the newly selected page, trying the escaped URL first and
    // the raw URL if that throws. It then records the index so Back can return it. It returns
    // early once the activity reference is cleared.
    @Override
    public void onPageSelected(int index) {
      if (activity.get() == null) {
        return;
      }
      try {
        ImageLoaderBuilder builder = ImageLoaderBuilder.create(activity.get());
        builder.loadUrl(UrlUtil.getEscapedUrl(activity.get().images.get(index)));
        builder.into(activity.get().animationImageView);
      } catch (Exception e) {
        ImageLoaderBuilder builder = ImageLoaderBuilder.create(activity.get());
        builder.loadUrl(activity.get().images.get(index));
        builder.into(activity.get().animationImageView);
      }
      activity.get().position = index;
    }
  };
  /**
   * Index of the image shown now; it starts from EXTRA_POSITION and then follows onPageSelected.
   */
  private int position = 0;

  private void showPagerAndHideImage(Long tick) {
    mViewPager.setVisibility(View.VISIBLE);
    animationImageView.setVisibility(View.INVISIBLE);
  }

  /**
   * False once unbinding has set the pager field to null.
   */
  private boolean isViewPagerActive() {
    return mViewPager != null;
  }

  /**
   * After 500 ms on the main thread, the pager replaces the single image view, unless the screen
   * is destroyed first.
   */
  private void showViewPager() {
    pagerTimer = Observable.timer(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribe(this::showPagerAndHideImage);
  }

  /**
   * Both menu callbacks return false, so this screen shows no options menu.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return false;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    return false;
  }

  protected void initViewPager() {
    mViewPager.setAdapter(new ImagesPagerAdapter(images));
    mViewPager.addOnPageChangeListener(pageChangeListener);
  }

  /**
   * False when no adapter is set; otherwise it reports the adapter's zoom check for the page on
   * screen.
   */
  public boolean isImageZoomed() {
    return mViewPager.getAdapter() != null &&
        ((ImagesPagerAdapter) mViewPager.getAdapter()).isImageZoomed();
  }

  @Override
  public void onBackPressed() {
    // When nothing is zoomed, the pager is hidden and the single image view shown again before the
    // activity finishes with position in its result.
    if (!isImageZoomed()) {
      mViewPager.setVisibility(View.GONE);
      animationImageView.setVisibility(View.VISIBLE);
      Intent intent = new Intent();
      intent.putExtra(EXTRA_POSITION, position);
      setResult(RESULT_OK, intent);
      super.onBackPressed();
    } else {
      resetImageZoom();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, and injection must come before
    // presenter.onCreate because presenter is null until injected.
    setContentView(R.layout.activity_gallery);
    getNewsApp().createGalleryComponent(this).inject(this);
    presenter.onCreate();
    unbinder = ButterKnife.bind(this);

    Intent intent = getIntent();
    // Restored: the image list and pager lock state come from the saved bundle, and the image view
    // is hidden at once. Fresh: the pager stays hidden until the timer swaps it in. In both
    // branches position comes from the launching intent and defaults to 0.
    if (savedInstanceState != null) {
      boolean isLocked = savedInstanceState.getBoolean(EXTRA_IS_LOCKED, false);
      mViewPager.setLocked(isLocked);
      images = savedInstanceState.getStringArrayList(EXTRA_GALLERY_IMAGES);
      position = getIntent().getIntExtra(EXTRA_POSITION, 0);
      animationImageView.setVisibility(View.INVISIBLE);
    } else {
      mViewPager.setVisibility(View.GONE);
      showViewPager();
      images = intent.getStringArrayListExtra(EXTRA_GALLERY_IMAGES);
      position = getIntent().getIntExtra(EXTRA_POSITION, 0);
    }
    Log.d(SHARED_ELEMENT_TAG, "Gallery screen started image at position: " + position);

    initViewPager();
    // Loads the start image into the single image view, using the escaped URL first and the raw
    // URL if loading reports an error or escaping throws. position must be a valid index into
    // images.
    if (images != null && images.size() > 0) {
      final String img = images.get(position);
      try {
        ImageLoaderBuilder builder = ImageLoaderBuilder.create(GalleryActivity.this);
        builder.loadUrl(UrlUtil.getEscapedUrl(img));
        builder.intoWithCallback(animationImageView, new ImageLoader.ImageCallback() {
              @Override
              public void onSuccess() {

              }

              @Override
              public void onError() {
                ImageLoaderBuilder fallbackBuilder = ImageLoaderBuilder.create(GalleryActivity.this);
                fallbackBuilder.loadUrl(img);
                fallbackBuilder.into(animationImageView);
              }
            });
      } catch (Exception e) {
        ImageLoaderBuilder builder = ImageLoaderBuilder.create(GalleryActivity.this);
        builder.loadUrl(img);
        builder.into(animationImageView);
      }
      mViewPager.setCurrentItem(position);
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The timer is cancelled and the presenter unbound before unbindViews sets the view fields to
    // null.
    if (pagerTimer != null) {
      pagerTimer.unsubscribe();
    }
    presenter.unbind();
    unbindViews(unbinder);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Skipped once the views are unbound, since mViewPager is then null.
    if (isViewPagerActive()) {
      outState.putBoolean(EXTRA_IS_LOCKED, mViewPager.isLocked());
      outState.putStringArrayList(EXTRA_GALLERY_IMAGES, images);
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * Needs an adapter and a page already shown, because the adapter's resetZoom reads the attacher
   * of the page on screen.
   */
  public void resetImageZoom() {
    ((ImagesPagerAdapter) mViewPager.getAdapter()).resetZoom();
  }
}
