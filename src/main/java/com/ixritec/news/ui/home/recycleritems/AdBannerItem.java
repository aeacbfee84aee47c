/*
 * A list card that hosts a standard-size banner ad instead of news content. getViewHolder creates
 * an AdViewHolder, which builds an AdView, attaches a listener, adds the view to the card's layout
 * and requests an ad straight away. The ad is therefore requested once per holder created, not
 * once per bind. When an ad loads, the loaded AdView is passed to the OnBannerAdLoadedListener, if
 * that listener is still reachable; AdItemFactory uses this to track banners it must destroy
 * later.
 */
package com.ixritec.news.ui.home.recycleritems;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.ui.base.NewsAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdBannerItem extends NewsListCardItem {

    private final String adUnitId;
    private final String testDevice;

    private OnBannerAdLoadedListener adLoadedListener;

    public AdBannerItem(NewsItem newsItem, String adUnitId, String testDevice, OnBannerAdLoadedListener adLoadedListener) {
        // Passes null for the three other base-class arguments, because an ad card has no
        // listener, date manager or image manager.
        super(newsItem, null, null, null);
        this.adUnitId = adUnitId;
        this.testDevice = testDevice;

        this.adLoadedListener = adLoadedListener;
    }

    @Override
    public int getType() {
        return R.id.news_list_banner_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ad_card;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The listener goes to the holder, which holds it only weakly.
        return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false), adUnitId, adLoadedListener);
    }

    private static class AdViewHolder extends ViewHolder {
        ViewGroup adWrapper;
        WeakReference<Context> context;
        AdView adView;

        /**
         * A weak reference, so the holder does not keep the listener alive; a cleared reference
         * means the load is not reported.
         */
        private final WeakReference<AdBannerItem.OnBannerAdLoadedListener> listener;

        public AdViewHolder(View view, String adUnitId, AdBannerItem.OnBannerAdLoadedListener listener) {
            super(view, false);
            adWrapper = (ViewGroup) view;
            this.listener = new WeakReference<AdBannerItem.OnBannerAdLoadedListener>(listener);
            context = new WeakReference<>(view.getContext());

            // prepare ad view:
            adView = new AdView(context.get());
            adView.setAdListener(new NewsAdListener<AdViewHolder>(this) {
                private void logState(String state) {
                    Log.d("ADV", state);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLoaded() {
                    logState("Ad loaded.");
                    // The loaded view is reported only if both the holder reached through parent
                    // and its listener still resolve; otherwise the event is dropped.
                    if (parent.get() != null && parent.get().listener.get() != null) {
                        parent.get().listener.get().onBannerAdLoaded(adView);
                    }
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLeftApplication() {
                }
            });
            // The size, unit id and listener are set before loadAd, so the listener is attached
            // before any callback can arrive.
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adUnitId);
            // The AdView goes into the wrapper right away, before any ad has loaded.
            adWrapper.addView(adView);


            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adView.loadAd(adRequestBuilder.build());
        }
    }

    /**
     * Listener that can be configured to get notified when a new News Ad becomes available
     * ({@link AdBannerItem#adLoadedListener}
     */
    public interface OnBannerAdLoadedListener {
        void onBannerAdLoaded(AdView adView);
    }

}
