/*
 * Loads a native app-install ad through an AdLoader and fills the card's NativeAppInstallAdView
 * with its headline, body, call to action, icon, first image and star rating. The AdLoader.Builder
 * is made once in the constructor from the item view's context and the ad unit id. Each loadAd
 * call adds listeners and native options to that builder and builds a new loader from it. The
 * loaded flag becomes true once an ad has been drawn; after that loadAd returns at once and
 * destroyAd releases the ad view.
 */
package com.ixritec.news.ui.home.viewholders;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixritec.news.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import java.util.List;

public class NativeAppInstallAdViewHolder extends BaseCardAdViewHolder {

    /**
     * Looked up by id inside the item view, so the card layout must contain
     * native_app_install_ad_view.
     */
    private final NativeAppInstallAdView view;
    private final AdLoader.Builder builder;
    /**
     * Set to true in the load callback and back to false on failure; it blocks repeat loads and
     * decides whether destroyAd touches the view.
     */
    private boolean loaded = false;

    public NativeAppInstallAdViewHolder(View view, String adUnitId) {
        super(view);
        this.view = view.findViewById(R.id.native_app_install_ad_view);
        this.builder = new AdLoader.Builder(view.getContext(), adUnitId);

    }

    public void destroyAd() {
        // Before an ad has been shown this call does nothing.
        if (loaded) {
            view.destroy();
        }
    }

    /**
     * When usedDevice is non-null it is passed to addTestDevice() on the request builder; null skips that
     * call. Each call registers fresh listeners on the shared builder.
     */
    public void loadAd(String usedDevice) {
        if (loaded)
            return;
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                // The view is filled before loaded is set, so the flag means an ad is actually on
                // screen.
                populateAppInstallAdView(nativeAppInstallAd, view);
                loaded = true;
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("ADS", "Failed to load native ad: " + i);
                loaded = false;
            }

        });
        NativeAdOptions.Builder opts = new NativeAdOptions.Builder();
        // With false, the SDK delivers image assets as drawables as well as URIs; the icon below
        // is read with getDrawable().
        opts.setReturnUrlsForImageAssets(false);
        AdLoader adLoader = builder.withNativeAdOptions(opts.build()).build();
        AdRequest.Builder adRequest = new AdRequest.Builder();
        if (usedDevice != null) {
            adRequest.addTestDevice(usedDevice);
        }
        adLoader.loadAd(adRequest.build());
    }

    /**
     * Attaches each child view to the ad view by id, fills those views from the ad, and calls
     * setNativeAd last so the SDK sees views that are already bound.
     */
    public void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView nativeAppInstallAdView) {
        nativeAppInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.appinstall_headline));
        nativeAppInstallAdView.setImageView(nativeAppInstallAdView.findViewById(R.id.appinstall_image));
        nativeAppInstallAdView.setBodyView(nativeAppInstallAdView.findViewById(R.id.appinstall_body));
        nativeAppInstallAdView.setCallToActionView(nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_action));
        nativeAppInstallAdView.setIconView(nativeAppInstallAdView.findViewById(R.id.appinstall_app_icon));
        nativeAppInstallAdView.setStarRatingView(nativeAppInstallAdView.findViewById(R.id.appinstall_stars));

        ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) nativeAppInstallAdView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) nativeAppInstallAdView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) nativeAppInstallAdView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        List<NativeAd.Image> images = nativeAppInstallAd.getImages();
        // Only the first image is shown; an empty list leaves the image view with whatever it held
        // before.
        if (images.size() > 0) {
            ImageLoaderBuilder loadingListener = ImageLoaderBuilder.create(nativeAppInstallAdView.getContext());
            loadingListener.loadUri(images.get(0).getUri());
            loadingListener.into((ImageView) nativeAppInstallAdView.getImageView());
        }


        // A null rating hides the bar with INVISIBLE, which keeps its space in the layout; a
        // rating of 4.5 is set as 4.5f and the bar is shown.
        if (nativeAppInstallAd.getStarRating() == null) {
            nativeAppInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAppInstallAdView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            nativeAppInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
    }

}
