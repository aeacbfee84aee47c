/*
 * Loads a native content ad through an AdLoader and fills the card's NativeContentAdView with its
 * headline, body, call to action, advertiser and first image. The builder is created once per
 * holder, and each loadAd call adds listeners and options to it and builds a loader. When the ad
 * arrives, handleContentAdLoaded fills the view and sets loaded. After that, further loadAd calls
 * return early and destroyAd may release the view.
 */
package com.ixritec.news.ui.home.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritec.news.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import java.util.List;

public class NativeContentAdViewHolder extends BaseCardAdViewHolder {

    private final NativeContentAdView view;
    private final AdLoader.Builder builder;
    /**
     * True only after an ad has been drawn, and reset on a failed load so that a later loadAd call
     * can try again.
     */
    private boolean loaded = false;

    public NativeContentAdViewHolder(View view, String adUnitId) {
        super(view);
        this.view = view.findViewById(R.id.native_content_ad_view);
        this.builder = new AdLoader.Builder(view.getContext(), adUnitId);
    }

    private void handleContentAdLoaded(NativeContentAd nativeContentAd) {
        populateContentAdView(nativeContentAd, view);
        // Set after populating, so destroyAd acts only on a view that has been filled.
        loaded = true;

    }

    /**
     * The asset views are registered before their text is set, and setNativeAd is called last,
     * once every view is bound.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView nativeContentAdView) {
        nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.contentad_headline));
        nativeContentAdView.setImageView(nativeContentAdView.findViewById(R.id.contentad_image));
        nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.contentad_body));
        nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.contentad_call_to_action));
        nativeContentAdView.setAdvertiserView(nativeContentAdView.findViewById(R.id.contentad_advertiser));

        ((TextView) nativeContentAdView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) nativeContentAdView.getBodyView()).setText(nativeContentAd.getBody());
        ((Button) nativeContentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) nativeContentAdView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is used: it is loaded from its URI and resized to 400 by 300 before
        // display. An empty list leaves the image view unchanged.
        if (images.size() > 0) {
            ImageLoaderBuilder loadingListener = ImageLoaderBuilder.create(nativeContentAdView.getContext());
            loadingListener.loadUri(images.get(0).getUri());
            loadingListener.resize(400, 300);
            loadingListener.into((ImageView) nativeContentAdView.getImageView());

        }


        nativeContentAdView.setNativeAd(nativeContentAd);
    }


    public void destroyAd() {
        if (loaded) {
            view.destroy();
        }
    }

    /**
     * Returns at once after a successful load. Otherwise each call adds a fresh content-ad
     * listener and ad listener to the shared builder and builds a new AdLoader.
     */
    public void loadAd(String usedDevice) {
        if (loaded)
            return;
        builder.forContentAd(nativeContentAd -> {
            handleContentAdLoaded(nativeContentAd);
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // A failure only resets the flag and logs nothing, so a later call can request
                // again.
                loaded = false;
            }

        });
        NativeAdOptions.Builder opts = new NativeAdOptions.Builder();
        opts.setReturnUrlsForImageAssets(false);
        AdLoader adLoader = builder.withNativeAdOptions(opts.build()).build();
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // Here usedDevice acts only as an on/off switch: when it is non-null, addTestDevice() receives a fixed
        // string rather than usedDevice itself.
        if (usedDevice != null) {
            adRequest.addTestDevice("E6C63F5281051A5059EAF56669A31F4A");
        }
        adLoader.loadAd(adRequest.build());
    }
}
