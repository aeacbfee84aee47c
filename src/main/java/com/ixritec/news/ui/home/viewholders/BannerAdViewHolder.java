/*
 * Shows a banner-sized ad inside a card of the home list. The constructor builds an AdView in
 * code, gives it the banner size, the ad unit id and a background colour, and adds it to the
 * ad_container layout. loadAd waits one second on a timer, then requests an ad on the main thread.
 * stopAd forwards pause to the same view and destroyAd forwards destroy. The AdView is reached
 * only through a WeakReference, so each method checks get() for null before using it.
 */
package com.ixritec.news.ui.home.viewholders;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixritec.news.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerAdViewHolder extends BaseCardAdViewHolder {

    private final View view;
    /**
     * When get() returns null, loadAd, stopAd and destroyAd skip their work instead of touching
     * the view.
     */
    private WeakReference<AdView> adView;

    public BannerAdViewHolder(View view, String adUnitId) {
        super(view);

        RelativeLayout adContainer = view.findViewById(R.id.ad_container);
        // The view gets its size and unit id here, before it is added to the container and before
        // any loadAd call.
        adView = new WeakReference<>(new AdView(view.getContext()));
        adView.get().setAdSize(AdSize.BANNER);
        adView.get().setAdUnitId(adUnitId);
        adView.get().setBackgroundColor(view.getContext().getResources().getColor(R.color.offWhite));
        this.view = view;
        adContainer.addView(adView.get());

    }

    /**
     * Implements the hook required by BaseCardAdViewHolder and releases the ad only while the view
     * is still reachable.
     */
    public void destroyAd() {
        if (adView.get() != null) {
            adView.get().destroy();
        }
    }

    /**
     * There is no loaded flag, so each call made while isLoading() is false schedules another
     * request, and each request sets a new ad listener.
     */
    public void loadAd() {
        // Loading goes ahead only while the view is still reachable and isLoading() returns false.
        if (adView != null && adView.get() != null && !adView.get().isLoading()) {
            if (!adView.get().isLoading()) {
                // Request the ad after a one second delay
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                aLong -> {
                                    // The checks are repeated inside the callback because a second
                                    // passes between scheduling and running, and the reference may
                                    // be cleared in that time.
                                    if (adView != null && adView.get() != null && view != null) {
                                        AdRequest adRequest = new AdRequest.Builder().build();

                                        // The listener is attached in the same main-thread
                                        // callback as the request, and its methods only write to
                                        // the debug log under tag ADV.
                                        adView.get().loadAd(adRequest);
                                        adView.get().setAdListener(new AdListener() {
                                            @Override
                                            public void onAdLoaded() {
                                                logState("Ad loaded.");
                                            }

                                            @Override
                                            public void onAdFailedToLoad(int errorCode) {
                                                // %d formats the integer error code from the SDK, so
                                                // a code of 3 is logged as "Ad failed to load with
                                                // error code 3.".
                                                logState(String.format("Ad failed to load with error code %d.", errorCode));
                                            }

                                            @Override
                                            public void onAdOpened() {
                                                logState("Ad opened.");

                                            }

                                            @Override
                                            public void onAdLeftApplication() {
                                                logState("Ad left application.");
                                            }

                                            @Override
                                            public void onAdClosed() {
                                                logState("Ad closed.");
                                            }

                                            private void logState(String s) {
                                                Log.d("ADV", s);
                                            }
                                        });
                                    }
                                }
                        );
            }
        }
    }


    public void stopAd() {
        // Uses the same null guards as loadAd before calling pause() on the view.
        if (adView != null && adView.get() != null) {
            adView.get().pause();
        }
    }

}
