/*
 * Shows one news source: a hero banner, logo and title in a collapsing app bar, and a list
 * fragment for that source below. onCreate injects dependencies, binds views, reads the source id
 * from the intent or the saved state, and hands id and any saved source to the presenter. The
 * presenter calls back loadSourceHeroBanner and then renderSourceDetails, which stores the source,
 * sets both titles and adds the list fragment once. Scrolling the app bar fades the toolbar title
 * in past 90% collapse and out below it, and taps on the banner, logo or either title open the
 * source's URL once it is known.
 */
package com.ixritec.news.ui.source;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.ixritec.entities.Category;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.ixritec.news.R;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseActivity;
import com.ixritec.news.ui.base.ImageLoaderTarget;
import com.ixritec.news.ui.home.NewsListFragment;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.tracking.events.ScreenEvents;
import com.google.android.material.appbar.AppBarLayout;
import com.soldeno.universalimageloader.ImageLoaderBuilder;
import com.soldeno.universalimageloader.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;

public class SourceActivity extends BaseActivity implements SourceView,
    AppBarLayout.OnOffsetChangedListener {
  public static final String EXTRA_SOURCE_ID = "source_id";
  public static final String EXTRA_SOURCE = "source";
  /**
   * Fraction of the app bar's total scroll range at which the toolbar title appears.
   */
  private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
  private static final int ALPHA_ANIMATIONS_DURATION = 200;
  /**
   * Remembers the current state so a fade starts only when the threshold is crossed, not on every
   * offset callback.
   */
  private boolean mIsTheTitleVisible = false;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.app_bar) AppBarLayout appBarLayout;
  @BindView(R.id.toolbar_container) RelativeLayout toolbarContainer;
  @BindView(R.id.main_source_image) AppCompatImageView heroBanner;
  @BindView(R.id.source_icon) AppCompatImageView sourceIcon;
  @BindView(R.id.source_title) TextView sourceTitle;
  @BindView(R.id.source_title_toolbar) TextView sourceTitleToolbar;
  @BindView(R.id.fragment_container) NestedScrollView fragmentContainer;

  private Source source;
  private String sourceId;
  Unbinder unbinder;
  RemoteFeatureConfigProvider remoteFeatureConfigProvider;
  SourcePresenter presenter;
  TrackingManager trackingManager;

  @Override public void showErrorOccurredRetry() {

  }

  @Override public boolean isSourceActivity() {
    return true;
  }

  /**
   * Only the id travels in the intent; the presenter fetches the full source.
   */
  public static Intent newIntent(Activity activity, String sourceId) {
    Intent intent = new Intent(activity, SourceActivity.class);
    intent.putExtra(SourceActivity.EXTRA_SOURCE_ID, sourceId);
    return intent;
  }

  /**
   * With a scroll range of 400, offset -380 gives 0.95, so the title fades in once; later offset
   * -300 gives 0.75, so it fades out.
   */
  private void handleToolbarTitleVisibility(float percentage) {
    if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
      if (!mIsTheTitleVisible) {
        mIsTheTitleVisible = true;
        // This fades in. Alpha is then raised from the 0 set in onCreate, because the view's
        // alpha and the animation's alpha multiply.
        startAlphaAnimation(toolbarContainer, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
        toolbarContainer.setAlpha(1);
      }
    } else {
      if (mIsTheTitleVisible) {
        mIsTheTitleVisible = false;
        // This fades out, and setFillAfter keeps it hidden afterwards.
        startAlphaAnimation(toolbarContainer, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
      }
    }
  }

  @OnClick({
      R.id.main_source_image,
      R.id.source_icon,
      R.id.source_title,
      R.id.source_title_toolbar
  })
  void iconOpenSourceWebsite() {
    openSourceWebsite();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection must precede the next line, since trackingManager is null until injected.
    getNewsApp().createSourceComponent(this).inject(this);
    trackingManager.getCrashReportingInterface().logScreenName(getScreenName());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_source);
    unbinder = ButterKnife.bind(this);
    appBarLayout.addOnOffsetChangedListener(this);
    // The title container starts transparent and becomes visible only on the first fade-in.
    toolbarContainer.setAlpha(0);
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      DrawerArrowDrawable drawable = new DrawerArrowDrawable(this);
      drawable.setProgress(1.0f);
      drawable.setDirection(1);
      actionBar.setDisplayShowTitleEnabled(false);
    }

    // Screen tracking runs only on a fresh start, so recreation after rotation logs no second
    // open.
    if (savedInstanceState == null) {
      trackScreen();
      sourceId = getIntent().getStringExtra(EXTRA_SOURCE_ID);
    } else {
      // The restored source is null if it had not arrived before state was saved; the presenter
      // then fetches it again.
      source = savedInstanceState.getParcelable(EXTRA_SOURCE);
      sourceId = savedInstanceState.getString(EXTRA_SOURCE_ID);
    }

    presenter.onViewReady(sourceId, source);
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    int maxScroll = appBarLayout.getTotalScrollRange();
    // If the range is 0, 0/0 gives NaN and a nonzero offset gives Infinity; NaN fails the
    // threshold test and takes the fade-out branch.
    float percentage = (float) Math.abs(verticalOffset) / maxScroll;
    Log.d("Scroll percent", "" + percentage);
    handleToolbarTitleVisibility(percentage);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(EXTRA_SOURCE_ID, sourceId);
    // Saving the loaded source lets a restored activity render without another request.
    outState.putParcelable(EXTRA_SOURCE, source);
  }

  private void initFragment() {
    // The tag check stops a second list fragment from being added when details are rendered again,
    // such as after recreation, where the fragment manager already restored one.
    if (getSupportFragmentManager().findFragmentByTag("NEWS_LIST_FRAGMENT") == null) {
      Category category = new Category(0, "", "list");
      NewsListFragment fragment =
          NewsListFragment.createNewsListFragment(source, category, false, false,
              0, true);

      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      fragmentTransaction.add(R.id.fragment_container, fragment, "NEWS_LIST_FRAGMENT");
      fragmentTransaction.commit();
    }
  }

  private void trackScreen() {
    trackingManager.track(new ScreenEvents.OpenScreenEvent(getScreenName()));
  }

  private void openSourceWebsite() {
    // Taps before the source has loaded do nothing.
    if (source != null) {
      openInExternalBrowser(source.getUrl());
    }
  }

  @Override public void renderSourceDetails(Source source) {
    this.source = source;
    sourceTitle.setText(source.getTitle());
    sourceTitleToolbar.setText(source.getTitle());
    initFragment();
  }

  @Override public void loadSourceHeroBanner(String sourceId) {
    // heroUrl and logosUrl are remote-config format strings into which the source id is
    // substituted.
    String urlHero =
        String.format(remoteFeatureConfigProvider.getRemoteFeatureConfig().heroUrl, sourceId);
    String urlLogo =
        String.format(remoteFeatureConfigProvider.getRemoteFeatureConfig().logosUrl, sourceId);

    ImageLoaderBuilder logoLoader = ImageLoaderBuilder.create(this);
    logoLoader.loadUrl(urlLogo);
    logoLoader.into(sourceIcon);

    ImageLoaderBuilder heroLoader = ImageLoaderBuilder.create(this);
    heroLoader.loadUrl(urlHero);
    heroLoader.skipMemoryCache();
    heroLoader.setDiskCacheStrategy(ImageLoader.DiskCacheStrategy.SOURCE);
    heroLoader.intoWithDrawableCallback(new ImageLoaderTarget<SourceActivity>(this, heroBanner) {
      @Override public void onSuccess(Bitmap bitmap) {
        WeakReference<ImageView> imageView = this.imageView;
        // Both callbacks act only while the weakly held view is still reachable, applying
        // center-crop before setting the image.
        if (imageView != null && imageView.get() != null) {
          this.imageView.get().setScaleType(ImageView.ScaleType.CENTER_CROP);
          SourceActivity.this.heroBanner.setImageBitmap(bitmap);
        }
      }

      @Override public void onSuccess(Drawable drawable) {
        WeakReference<ImageView> imageView = this.imageView;
        if (imageView != null && imageView.get() != null) {
          SourceActivity.this.heroBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
          SourceActivity.this.heroBanner.setImageDrawable(drawable);
        }
      }
    });
  }

  @Override
  public void renderNews(List<NewsItem> newsItems) {

  }

  /**
   * VISIBLE fades from 0 to 1; any other visibility fades from 1 to 0, and fill-after holds the
   * end alpha.
   */
  public static void startAlphaAnimation(View v, long duration, int visibility) {
    AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
        ? new AlphaAnimation(0f, 1f)
        : new AlphaAnimation(1f, 0f);

    alphaAnimation.setDuration(duration);
    alphaAnimation.setFillAfter(true);
    v.startAnimation(alphaAnimation);
  }
}
