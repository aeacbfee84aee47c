/*
 * A list card that hosts a native express ad whose width is fitted to the screen and whose height
 * is fixed. getViewHolder creates an AdViewHolder, which creates the ad view with the application
 * context and requests an ad with the given test device. The holder places the ad view in the card
 * only once a load succeeds. It then reports the view to the OnAdLoadedListener, which lets the
 * owner track the view and destroy it later. As with the banner card, the request is made once per
 * holder, not once per bind.
 */
package com.ixritec.news.ui.home.recycleritems;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdNativeExpressItem extends NewsListCardItem {

    private final String adUnitId;
    private final String testDevice;

    private OnAdLoadedListener adLoadedListener;

    public AdNativeExpressItem(NewsItem newsItem, String adUnitId, String testDevice, OnAdLoadedListener adLoadedListener) {
        super(newsItem, null, null, null);
        this.adUnitId = adUnitId;
        this.testDevice = testDevice;

        this.adLoadedListener = adLoadedListener;
    }

    @Override
    public int getType() {
        return R.id.news_list_native_ad_express_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ad_express;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Unlike the banner card, this card passes the test device id on to the ad request.
        return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false), adUnitId, testDevice, adLoadedListener);
    }

    private static class AdViewHolder extends ViewHolder{
        ViewGroup adWrapper;
        WeakReference<Context> context;
        NativeExpressAdView nativeExpressAdView;

        public AdViewHolder(View view, String adUnitId, String testDevice, OnAdLoadedListener adLoadedListener) {
            super(view, false);
            adWrapper = (ViewGroup) view;
            context = new WeakReference<>(view.getContext());

            // The ad view is built with the application context rather than the inflated view's
            // activity context.
            nativeExpressAdView = new NativeExpressAdView(context.get().getApplicationContext());
            nativeExpressAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    // The view is added and reported only if it has no parent, so a later
                    // onAdLoaded for the same view neither adds it again nor reports it twice.
                    if (nativeExpressAdView.getParent() == null) {
                        // Clears any placeholder content in the layout so the ad view is its only
                        // child.
                        adWrapper.removeAllViews();
                        adWrapper.addView(nativeExpressAdView);

                        if (adLoadedListener != null) {
                            adLoadedListener.onAdLoaded(nativeExpressAdView);
                        }
                    }
                }
            });
            // The width comes from getAdWidthInPixels, and the height is passed as 300.
            nativeExpressAdView.setAdSize(new AdSize(getAdWidthInPixels(view.getContext()), 300));
            nativeExpressAdView.setAdUnitId(adUnitId);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // The test device id is passed through as given, including when it is null.
            adRequestBuilder.addTestDevice(testDevice);

            nativeExpressAdView.loadAd(adRequestBuilder.build());
        }

        /**
         * Returns a density-independent width, because every pixel dimension is divided by the
         * display density before it is used.
         */
        private int getAdWidthInPixels(Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            // For example, a native_ad_width of 640 px on a density-2.0 display gives 320.
            int adWidth = (int) (Math.round(context.getResources().getDimension(R.dimen.native_ad_width)
                    / scale));
            // A width of zero falls back to the screen width minus the horizontal margin: a 1080
            // px screen at density 2.625 gives 411, and a margin of 42 px gives 16, so the width
            // is 395.
            if (adWidth == 0) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowManager =
                        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidthPixels = displayMetrics.widthPixels;

                int margin = (int) (Math.round(context.getResources()
                        .getDimension(R.dimen.activity_horizontal_margin) / scale));
                adWidth = Math.round(screenWidthPixels / scale) - margin;
            }

            // Caps the result at 1200, whichever branch produced it.
            return Math.min(1200, adWidth);
        }

    }

    /**
     * Listener that can be configured to get notified when a new News Ad becomes available
     * ({@link AdNativeExpressItem#adLoadedListener}
     */
    public interface OnAdLoadedListener {
        void onAdLoaded(NativeExpressAdView nativeExpressAdView);
    }

}
