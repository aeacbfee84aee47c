/*
 * Hosts a NativeExpressAdView that is created in code from the application context and placed in
 * the express_ad_holder layout. loadAd sets the size and an inner listener on first use. That
 * listener sets loaded and forwards failed, loaded and opened events to the optional outside
 * listener given through setAdListener. The passed context is kept only weakly and checked before
 * loading. destroyAd releases the view and clears loaded, so a later loadAd can request again.
 */
package com.ixritec.news.ui.home.viewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixritec.news.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.ref.WeakReference;

public class NativeExpressAdViewHolder extends BaseCardAdViewHolder {

    private final NativeExpressAdView view;
    /**
     * Used only as a null check in loadAd; the ad view itself is built from the application
     * context.
     */
    private WeakReference<Context> context;
    /**
     * Optional, and it can be set before or after loadAd, because the inner listener reads this
     * field on each event.
     */
    private AdListener adListener;
    private boolean loaded = false;

    public NativeExpressAdViewHolder(View view, String adUnitId, Context context) {
        super(view);
        this.view = new NativeExpressAdView(context.getApplicationContext());
        this.view.setAdUnitId(adUnitId);
        ((ViewGroup) view.findViewById(R.id.express_ad_holder)).addView(this.view);
        this.context = new WeakReference<>(context);
    }


    @Override
    public void destroyAd() {
        if(view != null) {
            view.destroy();
            loaded = false;
        }
    }

    public NativeExpressAdView getView() {
        return view;
    }

    /**
     * The width is in dp, and a requestWidth of 0 or less falls back to 330; 360.7 is cut to 360,
     * giving a 360 by 340 ad.
     */
    public void loadAd(float requestWidth) {
        if (loaded || context.get() == null)
            return;
        if (view.isLoading())
            return;
        int width = 330;
        if (requestWidth > 0) {
            width = (int) requestWidth;
        }
        // Size and listener are set only while getAdSize() is null, which means on the first call;
        // later calls keep the first width even if requestWidth changes.
        if (view.getAdSize() == null) {
            view.setAdSize(new AdSize(width, 340));
            view.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    if(adListener != null) {
                        adListener.onAdFailedToLoad(i);
                    }
                }

                @Override
                public void onAdLoaded() {
                    loaded = true;
                    if(adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    if(adListener != null) {
                        adListener.onAdOpened();
                    }
                }
            });
        }

        // Each call that passes the guards sends a fresh request.
        view.loadAd(new AdRequest.Builder().build());

    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
