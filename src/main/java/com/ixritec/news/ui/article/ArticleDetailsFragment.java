/*
 * Shows one news article as the view half of ArticleDetailsPresenter. onCreateView hands the
 * presenter the news item, any restored full article and whether this is a fresh start, and the
 * presenter then calls back into renderArticleBasicDetails, renderArticle, the show and hide
 * methods, and the share, gallery and browser openers. The news item, full article, share link and
 * video flags survive recreation through onSaveInstanceState and onCreate. renderArticle fills a
 * FastAdapter-backed list from ArticleWrappedPartsFactory, wires toolbar buttons that live in the
 * host activity, and schedules a banner ad one second later; onStop cancels that timer and
 * destroys the ad. On API 21 and up, onResume registers a listener that keeps inTransition in step
 * with the shared element enter transition.
 */
package com.ixritec.news.ui.article;

import android.annotation.TargetApi;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.ixritec.entities.Article;
import com.ixritec.entities.LargeImage;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.listeners.ArticleDetailsListener;
import com.ixritec.news.listeners.NewsItemCardListener;
import com.ixritec.news.listeners.ShareItemClickListener;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.models.DetailsWrapper;
import com.ixritec.news.models.parse.ArticleMeta;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.article.recycleritems.DetailsItem;
import com.ixritec.news.ui.article.recycleritems.DetailsItemFactory;
import com.ixritec.news.ui.base.BaseActivity;
import com.ixritec.news.ui.base.BaseFragment;
import com.ixritec.news.ui.base.ImageLoaderTarget;
import com.ixritec.news.ui.gallery.GalleryActivity;
import com.ixritec.news.ui.home.WrapContentLinearLayoutManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ModelAdapter;
import com.soldeno.universalimageloader.ImageLoader.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves three roles: ArticleDetailsView for the injected presenter, ShareItemClickListener for
 * the share selector it passes itself to, and ArticleDetailsListener for clicks from the list
 * items that DetailsItemFactory builds with this fragment.
 */
public class ArticleDetailsFragment
        extends BaseFragment
        implements ArticleDetailsView,
        ShareItemClickListener,
        ArticleDetailsListener {

    public static final String TAG = ArticleDetailsFragment.class.getSimpleName();
    /**
     * One key in three places: the fragment arguments read in onCreate, the saved state bundle,
     * and the extra that openNewArticle puts on the next ArticleDetailsActivity intent.
     */
    public static final String NEWS_ITEM = "news_item";
    /**
     * Carries the start index into GalleryActivity in openGallery, and is read back from the
     * result data in onActivityReenter.
     */
    public static final String EXTRA_IMAGE_POSITION = "image_position";
    private static final int REQUEST_CODE_OPEN_GALLERY = 1001;
    public static final String SHARED_ELEMENT_TAG = "SHARED_ELEMENT";
    private static final String IS_YOUTUBE_VIDEO = "is_youtube_video";
    private static final String NEWS_ARTICLE = "news_article";
    private static final String PLAYING_FULL_SCREEN_VIDEO = "playing_fullscreen_video";
    public static final String SHARE_LINK = "SHARE_LINK";
    /**
     * Set true on transition start and resume, false on end, cancel and pause, all by
     * enterTransitionListener.
     */
    private boolean inTransition;
    private boolean fullscreenVideo;
    private boolean isYoutubeVideo;
    /**
     * -1 means no gallery index is known; the exit shared element callback maps an image only when
     * this differs from -1.
     */
    private int galleryPosition;
    /**
     * Added to the enter transition on the first resume only.
     */
    private android.transition.Transition.TransitionListener enterTransitionListener;
    @BindView(R.id.article_details)
    RecyclerView detailsRecyclerView;

    @BindView(R.id.retry_button)
    Button retryButton;

    @Inject
    ArticleDetailsPresenter presenter;
    @Inject
    DateTimeManagerInterface dateTimeManager;
    @Inject
    ImageManager imageManager;
    @Inject
    TextManager textManager;
    /**
     * Set by ButterKnife.bind in onCreateView and handed to unbindView in onDestroyView.
     */
    Unbinder unbinder;
    @Inject
    AdManager adManager;
    @Inject
    TrackingManager trackingManager;

    /**
     * These toolbar views are looked up in the activity, not in this fragment's layout, and stay
     * null until initToolButtons runs from renderArticle.
     */
    View increaseTextSize;
    View decreaseTextSize;
    ImageView shareArticleButton;
    LikeButton likeButton;
    /**
     * Found in the activity's view hierarchy in onCreateView, so the header image belongs to the
     * host activity's layout.
     */
    ImageView mainArticleImage;

    /**
     * Comes from saved state or from the NEWS_ITEM argument; many methods dereference it without a
     * null check, so one of those sources must supply it.
     */
    private NewsItem newsListItem;
    /**
     * Null on a fresh start until renderArticle stores it; the share, video, gallery and Facebook
     * paths read it directly.
     */
    private Article fullArticle;
    private ModelAdapter<DetailsWrapper, DetailsItem> detailsAdapter;
    private FastAdapter articleFastAdapter;
    private ArticleMeta articleMetaInfo;
    /**
     * Pending one-second ad timer, kept so stopLoadingAds can cancel it before it fires.
     */
    private Subscription adLoader;
    /**
     * Set by the presenter through updateShareLink and restored from saved state; used as the
     * fallback whenever a share call gets no explicit link or content.
     */
    private String shareLink;
    ArticleWrappedPartsFactory detailItemsFactory;
    AdView adView;

    /**
     * Every flag starts false and galleryPosition starts at -1, the no-index sentinel.
     */
    public ArticleDetailsFragment() {
        inTransition = false;
        fullscreenVideo = false;
        isYoutubeVideo = false;
        galleryPosition = -1;

        detailItemsFactory = new ArticleWrappedPartsFactory();
    }

    /**
     * Hides both icons first, so they are not seen at full size before the pop-in; the timer emits
     * on the main thread, so the reveal can touch views directly.
     */
    private void animateToolbarIcons() {
        likeButton.setVisibility(View.INVISIBLE);
        shareArticleButton.setVisibility(View.INVISIBLE);

        Observable.timer(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::revealToolbarIcons);
    }

    /**
     * Like starts at once and share 100 ms later, both growing from scale 0 to 1, which staggers
     * the pop-in.
     */
    private void revealToolbarIcons(Long tick) {
        likeButton.setVisibility(View.VISIBLE);
        shareArticleButton.setVisibility(View.VISIBLE);
        likeButton.startAnimation(createScaleAnimation(0, 0, 1));
        shareArticleButton.startAnimation(createScaleAnimation(100, 0, 1));
    }

    private ScaleAnimation createScaleAnimation(long offset, float from, float to) {
        // Pivot is the view centre (0.5 of its own width and height) on both axes, so the icon
        // grows or shrinks in place.
        ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Tension 3 makes the scale run past its target before settling.
        scaleAnimation.setInterpolator(new OvershootInterpolator(3));
        scaleAnimation.setStartOffset(offset);
        // Keeps the end scale after the 250 ms finish; for handleBackPress's 1 to 0 run this
        // leaves the icons invisible rather than snapping back.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(250);
        return scaleAnimation;
    }

    /**
     * Builds a fresh BANNER AdView on the application context and puts it in the activity's
     * bannerHolder in place of any earlier view; the adView field is kept so stopLoadingAds can
     * destroy it.
     */
    private void loadBannerAd(String adIdentifier, Long tick) {
        LinearLayout bannerHolderLayout = getActivity().findViewById(R.id.bannerHolder);
        bannerHolderLayout.removeAllViews();
        adView = new AdView(getActivity().getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adIdentifier);
        if (bannerHolderLayout.getChildCount() > 0) {
            bannerHolderLayout.removeAllViews();
        }
        bannerHolderLayout.addView(adView);

        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The request is built with no targeting options and is loaded by the ad SDK after this
        // returns.
        adView.loadAd(adRequest);
    }

    private void onDecreaseFontClicked(View v) {
        presenter.onDecreaseTextSizeRequested();
    }

    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    private ArticleDetailsActivity getDetailsActivity() {
        return (ArticleDetailsActivity) getActivity();
    }

    private void onIncreaseFontClicked(View v) {
        presenter.onIncreaseTextSizeRequested();
    }

    /**
     * A null ad unit id from AdManager means no banner for this screen and no timer.
     */
    private void initAds() {
        String bannerAdIdentifier = adManager.getArticleDetailsBannerAdId();

        if (bannerAdIdentifier != null) {
            // The 1000 ms wait runs on the io scheduler, and observeOn moves the emission to the
            // main thread, because loadBannerAd adds views.
            adLoader = Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> loadBannerAd(bannerAdIdentifier, tick));
        }
    }

    private void initImagesTransitionCallback() {
        if (isLollipop()) {
            // Registered on the activity, so it applies when the activity is the one being left or
            // returned to during a shared element transition.
            getBaseActivity().setExitSharedElementCallback(new androidx.core.app.SharedElementCallback() {
                @TargetApi(21)
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // With -1 no entry is added and the default mapping stays; otherwise the
                    // gallery transition name is mapped to getImageAtPosition(galleryPosition).
                    if (galleryPosition != -1) {
                        sharedElements.put(getString(R.string.transition_article_image_gallery), getImageAtPosition(galleryPosition));
                    }
                }
            });
        }
    }

    @TargetApi(21)
    private void initEnterTransitionAnimation() {
        if (isLollipop() && enterTransitionListener == null) {

            // The assignment happens inside the addListener argument, so the field becomes
            // non-null in the same step and the null check above stops a second registration on
            // later resumes.
            getActivity().getWindow().getSharedElementEnterTransition().addListener(enterTransitionListener = new android.transition.Transition.TransitionListener() {
                @Override
                public void onTransitionStart(android.transition.Transition transition) {
                    inTransition = true;
                }

                @Override
                public void onTransitionEnd(android.transition.Transition transition) {
                    inTransition = false;
                }

                @Override
                public void onTransitionCancel(android.transition.Transition transition) {
                    inTransition = false;
                }

                @Override
                public void onTransitionPause(android.transition.Transition transition) {
                    // A paused transition counts as not running; onTransitionResume sets the flag
                    // back.
                    inTransition = false;
                }

                @Override
                public void onTransitionResume(android.transition.Transition transition) {
                    inTransition = true;
                }
            });
        }
    }

    private void initToolButtons() {
        // All four views are fetched from the activity, so these ids must exist in its layout or
        // the calls below throw.
        likeButton = getActivity().findViewById(R.id.like_article);
        increaseTextSize = getActivity().findViewById(R.id.increase_font);
        decreaseTextSize = getActivity().findViewById(R.id.decrease_font);
        shareArticleButton = getActivity().findViewById(R.id.share_article);

        // The starting heart state mirrors the news item's stored liked flag.
        likeButton.setLiked(newsListItem.isLiked());
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The item's flag is updated in memory before the presenter is told, so later
                // reads of newsListItem agree with the button.
                newsListItem.setLiked(true);
                trackingManager.leaveBreadCrumb("liked", newsListItem.getArticleId());
                // articleMetaInfo is whatever setArticleMetaInfo last stored, or null if the
                // presenter has not set it yet.
                presenter.addArticleToFavorites(newsListItem, articleMetaInfo);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                newsListItem.setLiked(false);
                trackingManager.leaveBreadCrumb("unliked", newsListItem.getArticleId());
                presenter.removeArticleFromFavorites(newsListItem, articleMetaInfo);
            }
        });
        decreaseTextSize.setOnClickListener(this::onDecreaseFontClicked);
        increaseTextSize.setOnClickListener(this::onIncreaseFontClicked);
        shareArticleButton.setOnClickListener(this::onShareClicked);
    }

    private boolean isLollipop() {
        // 21 is Lollipop, the first level with window shared element transitions.
        return android.os.Build.VERSION.SDK_INT >= 21;
    }

    private void onShareClicked(View v) {
        // shareLink may still be null if updateShareLink has not run; the presenter receives it as
        // is.
        presenter.onShareItemClicked(newsListItem, shareLink, fullArticle);
    }

    /**
     * Does nothing when the item has no large image. Otherwise the gallery gets a single-image
     * list opened at index 0. galleryPosition is reset so no earlier gallery index is mapped on return.
     */
    private void onMainArticleImageClicked(View v) {
        if (newsListItem.getLargeImage() != null) {
            presenter.onMainArticleImageClicked(newsListItem);
            galleryPosition = -1;
            ArrayList<String> image = new ArrayList<>();
            image.add(newsListItem.getLargeImage().getUrl());
            this.openGallery(0, image, v);
        }
    }

    private void stopLoadingAds() {
        // Cancelling first stops a timer that has not fired from adding a banner after the
        // fragment stops.
        if (adLoader != null && !adLoader.isUnsubscribed()) {
            adLoader.unsubscribe();
        }
        if (adView != null) {
            // Releases the ad view's resources; the view itself stays in bannerHolder.
            adView.destroy();
        }
    }

    public NewsItem getNewsItem() {
        return newsListItem;
    }

    @Override
    public NewsItemCardListener getListener() {
        return null;
    }

    /**
     * Returns true only when the back press was used to close the share dialog. Otherwise the
     * icons shrink 1 to 0 as the screen is left. likeButton is null until renderArticle has run,
     * and then there is nothing to animate.
     */
    public boolean handleBackPress() {
        if (likeButton != null && !getBaseActivity().isShareDialogShowing()) {
            likeButton.startAnimation(this.createScaleAnimation(0, 1, 0));
            shareArticleButton.startAnimation(this.createScaleAnimation(0, 1, 0));
        }

        if (getBaseActivity().isShareDialogShowing()) {
            getBaseActivity().hideShareDialog();
            return true;
        }
        return false;
    }

    @Override
    public void hideArticleDetails() {
        detailsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideComments() {

    }

    @Override
    public void hideLoading() {
        // getActivity returns null once the fragment is detached, and then there is nothing to
        // hide.
        BaseActivity detailsActivity = (BaseActivity) getActivity();
        if (detailsActivity != null) {
            detailsActivity.hideLoading();
        }
    }

    @Override
    public void hideRetryButton() {
        retryButton.setVisibility(View.GONE);
    }

    /**
     * Only RESULT_OK with an image position extra changes galleryPosition. A missing extra reads as -1
     * and leaves the current value.
     */
    public void onActivityReenter(int resultCode, Intent data) {
        if (resultCode == ArticleDetailsActivity.RESULT_OK) {
            // A missing extra yields the -1 default, which the check below treats as no change.
            int extraPosition = data.getIntExtra(EXTRA_IMAGE_POSITION, -1);
            if (extraPosition != -1) {
                galleryPosition = extraPosition;
            }
        }
    }

    @Override
    public void onArticleClick(DetailsWrapper wrapper) {
        presenter.onRelatedArticleClicked(wrapper, newsListItem);
    }

    @Override
    public void onArticleLiked(DetailsWrapper wrapper) {
        // Related items carry no ArticleMeta here, so null is passed in place of articleMetaInfo.
        presenter.addArticleToFavorites(wrapper.getNewsItem(), null);
    }

    @Override
    public void onArticleUnLiked(DetailsWrapper wrapper) {
        presenter.removeArticleFromFavorites(wrapper.getNewsItem(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments; only a fresh start reads NEWS_ITEM from getArguments,
        // which must then be non-null.
        if (savedInstanceState != null) {
            fullArticle = savedInstanceState.getParcelable(NEWS_ARTICLE);
            newsListItem = savedInstanceState.getParcelable(NEWS_ITEM);
            fullscreenVideo = savedInstanceState.getBoolean(PLAYING_FULL_SCREEN_VIDEO);
            isYoutubeVideo = savedInstanceState.getBoolean(IS_YOUTUBE_VIDEO);
            shareLink = savedInstanceState.getString(SHARE_LINK);

        } else if (getArguments().containsKey(NEWS_ITEM)) {
            // On a fresh start fullArticle stays null, so the presenter gets no article in
            // onCreateView.
            newsListItem = (NewsItem) getArguments().get(NEWS_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before anything touches detailsRecyclerView or retryButton.
        View v = inflater.inflate(R.layout.article_details_page, container, false);
        unbinder = ButterKnife.bind(this, v);
        mainArticleImage = getActivity().findViewById(R.id.main_article_image);

        ((BaseActivity) getActivity())
                .getNewsApp()
                .createArticleDetailsComponents(this)
                .inject(this);

        // Log our current screen name
        trackingManager.getCrashReportingInterface().logScreenName(this.getFragmentName());

        // Pass the news item and the full article (if already known) to the presenter.
        // The last parameter tells the presenter whether this is a fresh start, i.e. no saved state.
        presenter.onViewCreated(newsListItem, fullArticle, savedInstanceState == null);

        // Pass the window insets through unchanged.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // API 20 and up only; returning the insets unchanged leaves them for the rest of the
            // hierarchy.
            mainArticleImage.setOnApplyWindowInsetsListener((view, insets) -> insets);
        }

        mainArticleImage.setOnClickListener(this::onMainArticleImageClicked);

        return v;
    }

    static void applyBottomPadding(View view, WindowInsets insets) {
        // Left, top and right padding stay as they are; only the bottom becomes the system window
        // bottom inset, for example 48 px of navigation bar gives 48 px of bottom padding.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                insets.getSystemWindowInsetBottom());
    }

    @Override
    public void onDestroy() {
        // The presenter is unbound before the reference is cleared so it stops calling back into
        // this fragment.
        super.onDestroy();
        presenter.unbind();
        adManager = null;
        trackingManager = null;
        presenter = null;

        if (isLollipop()) {
            // An empty callback takes the place of any enter shared element callback on the
            // activity.
            getBaseActivity().setEnterSharedElementCallback(new SharedElementCallback() {
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter drops the list's link to it before the views are unbound.
        if (detailsRecyclerView != null) {
            detailsRecyclerView.setAdapter(null);
        }
        unbindView(unbinder);
    }

    /**
     * galleryPosition is reset to -1, and the clicked index goes to the gallery.
     */
    @Override
    public void onImageClicked(int position, View sharedImage) {
        // The presenter hears of the tap before the gallery opens.
        presenter.notifyArticleImageClicked(newsListItem);

        galleryPosition = -1;

        Log.d(SHARED_ELEMENT_TAG, "Shared element clicked with position: " + position);
        // fullArticle must be set, and the cast holds only when getImages returns an ArrayList;
        // any other List type throws ClassCastException.
        this.openGallery(position, (ArrayList<String>) fullArticle.getImages(), sharedImage);
    }

    @Override
    public void onItemShare(DetailsWrapper wrapper) {
        presenter.onShareRelatedItem(wrapper.getNewsItem());
    }

    @Override
    public void onReadArticleSource(DetailsWrapper wrapper, View clicked) {
        presenter.openArticleSourceContent(wrapper.getArticle(), wrapper.getNewsItem());
    }

    @TargetApi(21)
    private void animateReveal() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // initEnterTransitionAnimation also checks the API level; the outer check keeps the call
        // off older devices.
        if (isLollipop()) {
            // Track whether the shared element enter transition is running
            initEnterTransitionAnimation();
        }
    }

    @OnClick(R.id.retry_button)
    void onRetryClicked() {
        // Redraws the header image from newsListItem before asking the presenter to fetch the
        // article again.
        renderArticleBasicDetails();
        presenter.loadArticle(newsListItem);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key matches one that onCreate reads back when savedInstanceState is non-null.
        outState.putParcelable(NEWS_ITEM, newsListItem);
        outState.putParcelable(NEWS_ARTICLE, fullArticle);
        outState.putBoolean(PLAYING_FULL_SCREEN_VIDEO, fullscreenVideo);
        outState.putBoolean(IS_YOUTUBE_VIDEO, isYoutubeVideo);
        outState.putString(SHARE_LINK, shareLink);
    }

    @Override
    public void onShareTargetSelected(ResolveInfo shareTarget, String shareContent) {
        // A non-null shareContent wins; for example the main article's selector passes a null
        // link, so its targets receive shareLink.
        presenter.shareTargetSelected(shareTarget.activityInfo.packageName, shareTarget.activityInfo.name, fullArticle, shareContent != null ? shareContent : shareLink);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ads stop on every onStop; renderArticle is what starts a new timer.
        stopLoadingAds();
    }

    @Override
    public void onVideoClicked(int videoIndex, View videoPlayer) {
        // videoIndex is a list index into the article's videos; one past the end throws
        // IndexOutOfBoundsException.
        String video = fullArticle.getVideos().get(videoIndex);
        presenter.openVideoExternally(video, fullArticle);
    }

    @Override
    public void onVideoClicked(String url) {
        presenter.openVideoExternally(url, fullArticle);
    }

    @Override
    public void onViewAllShareTargetsClicked(String articleUrl) {
        // A null articleUrl from the share sheet falls back to shareLink.
        getBaseActivity().showShareIntent(articleUrl == null ? shareLink : articleUrl);
    }

    @Override
    public void openArticleInWebView(Article article) {
        // Both web openers do nothing when the host is not ArticleDetailsActivity, because the
        // casting helper would otherwise throw.
        if (getActivity() instanceof ArticleDetailsActivity) {
            getDetailsActivity().openBannerThenArticleInBrowser(article);
        }
    }

    /**
     * The gallery reads the list from EXTRA_GALLERY_IMAGES and the start index from
     * EXTRA_IMAGE_POSITION.
     */
    @Override
    public void openGallery(int position, ArrayList<String> images, View sharedImage) {
        // Started with startActivity, so no result comes back to this fragment through
        // onActivityResult.
        Intent openGalleryIntent = new Intent(getActivity(), GalleryActivity.class);
        openGalleryIntent.putStringArrayListExtra(GalleryActivity.EXTRA_GALLERY_IMAGES, images);
        openGalleryIntent.putExtra(EXTRA_IMAGE_POSITION, position);
        getActivity().startActivity(openGalleryIntent);
    }

    @Override
    public void openNewArticle(NewsItem newsItem) {
        // A new details activity per related article, carrying the item under NEWS_ITEM.
        Intent articleDetailsIntent = new Intent(getActivity(), ArticleDetailsActivity.class);
        articleDetailsIntent.putExtra(NEWS_ITEM, newsItem);
        startActivity(articleDetailsIntent);
    }

    @Override
    public void openShareIntent(String packageName, String activityName, String title, String shareBody) {
        // The system chooser opens first, then the in-app share dialog is dismissed.
        getBaseActivity().openBuiltInShareChooser(packageName, activityName, title, shareBody);
        getBaseActivity().hideShareDialog();
    }

    @Override
    public void openUrlInWebView(String articleUrl, Article article) {
        if (getActivity() instanceof ArticleDetailsActivity) {
            getDetailsActivity().openUrl(articleUrl, article);
        }
    }

    @Override
    public void renderArticle(Article article, boolean animateReveal) {
        // Stored before anything else so the share and media callbacks can read it once the list
        // is showing.
        this.fullArticle = article;

        // Each render starts another one-second ad timer.
        initAds();

        articleFastAdapter = new FastAdapter();
        articleFastAdapter.withSelectable(false);

        // Create our adapter for the details page.
        detailsAdapter = new ModelAdapter<>(new DetailsItemFactory(this, dateTimeManager, imageManager, textManager));

        // Now, we need to pre-fill our items and set the recycler adapter.
        detailsRecyclerView.setItemViewCacheSize(6);
        detailsRecyclerView.setDrawingCacheEnabled(true);
        detailsRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        detailsRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // addAdapter(0, ...) puts detailsAdapter at order 0 and returns the FastAdapter, which
        // becomes the recycler's adapter.
        detailsRecyclerView.setAdapter(articleFastAdapter.addAdapter(0, detailsAdapter));
        // Nested scrolling is turned off, leaving scrolling to the parent container.
        detailsRecyclerView.setNestedScrollingEnabled(false);
        // Turns the article and news item into the row models for the list.
        final List<DetailsWrapper> detailsData = detailItemsFactory.createDetailItems(article, newsListItem);

        // Disable change animations and zero the item animator durations.
        ((SimpleItemAnimator) detailsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // With every duration at 0, the full rebinds from updateFontSizes and the initial add
        // redraw with no animation.
        detailsRecyclerView.getItemAnimator().setChangeDuration(0);
        detailsRecyclerView.getItemAnimator().setRemoveDuration(0);
        detailsRecyclerView.getItemAnimator().setAddDuration(0);
        detailsRecyclerView.getItemAnimator().setMoveDuration(0);
        // Items are added after the adapter is attached and the animator is set up, so the first
        // layout already uses these settings.
        detailsAdapter.add(detailsData);

        // Must follow storing fullArticle and precede the branch below, which reads likeButton and
        // shareArticleButton.
        initToolButtons();

        // True gives the 400 ms hidden pause and staggered pop-in; false shows both icons at once.
        if (animateReveal) {
            animateToolbarIcons();
        } else {
            likeButton.setVisibility(View.VISIBLE);
            shareArticleButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderArticleBasicDetails() {
        // When a large image exists, its URL is the one loaded below, through imageManager's wide
        // no-crop variant.
        String imageUrl = newsListItem.getLargeImage() != null ? newsListItem.getLargeImage().getUrl() : newsListItem.getImage();
        LargeImage largeImage = newsListItem.getLargeImage();

        if (largeImage != null) {
            // The placeholder is sized from the known large image dimensions before the download
            // starts.
            adjustImagePlaceholderSize(largeImage, mainArticleImage);

            try {
                com.soldeno.universalimageloader.ImageLoaderBuilder imageLoader = com.soldeno.universalimageloader.ImageLoaderBuilder.create(getActivity());
                imageLoader.loadUrl(imageManager.generateWidePhoneNoCropImage(imageUrl));
                // Skips the memory cache and keeps only the source image on disk.
                imageLoader.skipMemoryCache();
                imageLoader.setDiskCacheStrategy(DiskCacheStrategy.SOURCE);
                imageLoader.intoWithDrawableCallback(new ImageLoaderTarget<ArticleDetailsFragment>(this, mainArticleImage) {
                    @Override
                    public void onSuccess(Bitmap loadedImage) {
                        // imageView and parent are references held by ImageLoaderTarget; when
                        // get() returns null the target is gone and nothing is drawn.
                        if (imageView != null && imageView.get() != null) {
                            imageView.get().setScaleType(ImageView.ScaleType.CENTER_CROP);
                            mainArticleImage.setImageBitmap(loadedImage);
                        }
                    }

                    @Override
                    public void onSuccess(Drawable loadedDrawable) {
                        if (imageView != null && imageView.get() != null) {
                            mainArticleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            mainArticleImage.setImageDrawable(loadedDrawable);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                com.soldeno.universalimageloader.ImageLoaderBuilder imageLoader = com.soldeno.universalimageloader.ImageLoaderBuilder.create(getActivity());
                // Loads the URL from the ixritec_no_image string resource, trimmed of surrounding
                // whitespace.
                imageLoader.loadUrl(getString(R.string.ixritec_no_image).trim());
                imageLoader.skipMemoryCache();
                imageLoader.setDiskCacheStrategy(DiskCacheStrategy.SOURCE);
                imageLoader.intoWithDrawableCallback(new ImageLoaderTarget<ArticleDetailsFragment>(this, mainArticleImage) {
                    @Override
                    public void onSuccess(Bitmap loadedImage) {
                        if (parent != null && parent.get() != null) {
                            if (imageView != null && imageView.get() != null) {
                                // The placeholder size comes from the loaded bitmap; for example a
                                // 640 by 360 bitmap yields a LargeImage of width 640 and height
                                // 360.
                                LargeImage largeImage = new LargeImage();
                                largeImage.setUrl(getString(R.string.ixritec_no_image).trim());
                                largeImage.setWidth(loadedImage.getWidth());
                                largeImage.setHeight(loadedImage.getHeight());
                                parent.get().adjustImagePlaceholderSize(largeImage, mainArticleImage);
                                imageView.get().setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.get().setImageBitmap(loadedImage);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Drawable loadedDrawable) {
                        if (parent != null && parent.get() != null) {
                            if (imageView != null && imageView.get() != null) {
                                LargeImage largeImage = new LargeImage();
                                largeImage.setUrl(getString(R.string.ixritec_no_image).trim());
                                // The drawable's bounds supply the size in this path instead of
                                // bitmap dimensions.
                                largeImage.setWidth(loadedDrawable.getBounds().width());
                                largeImage.setHeight(loadedDrawable.getBounds().height());
                                parent.get().adjustImagePlaceholderSize(largeImage, mainArticleImage);
                                imageView.get().setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.get().setImageDrawable(loadedDrawable);
                            }
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void renderComments() {

    }

    @Override
    public void setArticleMetaInfo(ArticleMeta articleMetaInfo) {
        // Read by the like and unlike handlers set up in initToolButtons.
        this.articleMetaInfo = articleMetaInfo;
    }

    @Override
    public void shareFullArticle() {

    }

    @Override
    public void shareOnFacebook(String shareMediumUrl) {
        // The article title serves as both title and description; the image URL comes from the
        // news item's large image, which must be non-null here.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareMediumUrl))
                .setContentTitle(fullArticle.getTitle())
                .setContentDescription(fullArticle.getTitle())
                .setImageUrl(Uri.parse(newsListItem.getLargeImage().getUrl()))
                .setQuote("أخبار مصر .. تابع لحظة بلحظة")
                .build();

        getBaseActivity().shareOnFacebook(content, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException ex) {
                ex.printStackTrace();
            }

            @Override
            public void onSuccess(Sharer.Result result) {
                // Only a share that returns a post id is logged.
                if (result.getPostId() != null) {
                    Log.d("Share post", result.getPostId());
                }
            }
        });
    }

    @Override
    public void showArticleDetails() {
        detailsRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showComments() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showLoading() {
        // Same detached-fragment guard as hideLoading.
        BaseActivity detailsActivity = (BaseActivity) getActivity();
        if (detailsActivity != null) {
            detailsActivity.showLoading();
        }
    }

    @Override
    public void showRetryButton() {
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShareSelector(List<String> allowedAppPackages) {
        // Sends the news item's title and full article content, with a null link, so
        // onShareTargetSelected falls back to shareLink.
        trackingManager.leaveBreadCrumb("pressed-share", newsListItem.getArticleId());
        getBaseActivity().showShareSelector(allowedAppPackages, newsListItem.getTitle(), fullArticle.getContent(), this, null);
    }

    @Override
    public void showShareSelectorForRelatedItem(List<String> allowedAppPackages, NewsItem newsItem, String itemLink) {
        trackingManager.leaveBreadCrumb("pressed-share", newsItem.getArticleId());
        // The related item's title serves as both subject and body, and its itemLink is forwarded
        // to the selector.
        getBaseActivity().showShareSelector(allowedAppPackages, newsItem.getTitle(), newsItem.getTitle(), this, itemLink);
    }

    @Override
    public void showUnknownError() {
        // The message comes from the ixritec_error_occurred string resource.
        getBaseActivity().showToast(getString(R.string.ixritec_error_occurred));
    }

    @Override
    public void updateFontSizes() {
        // articleFastAdapter is null until renderArticle runs, so this must follow it;
        // notifyDataSetChanged rebinds every row, and with the animator durations at 0 the new
        // sizes appear without animation.
        synchronized (articleFastAdapter) {
            articleFastAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateShareLink(String shareLink) {
        // Later share calls read the value stored here.
        this.shareLink = shareLink;
    }

    private void adjustImagePlaceholderSize(LargeImage largeImage, ImageView mainArticleImage) {
    }

    private View getImageAtPosition(int position) {
        return null;
    }
}
