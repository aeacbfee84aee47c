/*
 * Creates ad cards for news items that are ads and keeps a handle to each ad view that reports
 * itself loaded. createAdItem picks a banner card or a native express card from the item's ad
 * type. For native express ads, it then picks a large or small card from the configuration. The
 * factory passes itself to each card as the load listener, so loaded views land in ads or
 * bannerAds. destroyAds later walks both lists and destroys each view.
 */
package com.ixritec.news.ui.home.recycleritems;

import com.ixritec.entities.AdItem;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds ad cards and keeps every ad view reported as loaded so destroyAds can call destroy() on each
 * one.
 */
public class AdItemFactory implements AdNativeExpressItem.OnAdLoadedListener, AdBannerItem.OnBannerAdLoadedListener {

    private AdManager adManager;
    private ConfigurationManager configurationManager;
    /**
     * Stays null until setTestDeviceId is called, and every card created before then receives
     * null.
     */
    private String testDeviceId;

    public AdItemFactory(AdManager adManager, ConfigurationManager configurationManager) {
        this.adManager = adManager;
        this.configurationManager = configurationManager;
    }

    private NewsListCardItem createBannerAdItem(AdItem adItem) {
        return new AdBannerItem(adItem, adManager.getHomeBannerAdUnitId(), testDeviceId, this);
    }

    private NewsListCardItem createBigAdItem(NewsItem newsItem) {
        return new AdNativeExpressItem(newsItem, adManager.getNativeExpressAdId(), testDeviceId, this);
    }

    private NewsListCardItem createSmallAdItem(NewsItem newsItem) {
        return new SmallAdNativeExpressItem(newsItem, adManager.getNativeExpressAdId(), testDeviceId, this);
    }

    /**
     * Both lists only grow: views are appended on load, and destroyAds does not remove them.
     */
    List<NativeExpressAdView> ads = new ArrayList<>();
    List<AdView> bannerAds = new ArrayList<>();

    NewsListCardItem createAdItem(NewsItem newsItem) {

        // The cast requires an AdItem and throws ClassCastException for anything else;
        // IxritecItemFactory checks instanceof before calling.
        AdItem realAdItem = ((AdItem) newsItem);

        // A switch on a null ad type throws NullPointerException, while any unrecognised non-null
        // value falls through to the native express branch.
        switch ( realAdItem.getAdType() ){
            case "BANNER":
                return createBannerAdItem(realAdItem);
            case "NATIVE_EXPRESS_AD":
            default:
                // For example, a "BANNER" item always becomes an AdBannerItem, while any other
                // type becomes an AdNativeExpressItem only when full cards are configured and a
                // SmallAdNativeExpressItem otherwise.
                if (configurationManager.shouldDisplayFullCards()) {
                    return createBigAdItem(newsItem);
                } else {
                    return createSmallAdItem(newsItem);
                }
        }
    }

    public void setTestDeviceId(String testDeviceId) {
        this.testDeviceId = testDeviceId;
    }

    void destroyAds() {
        for (int i = 0; i < ads.size(); i+=1) {
            ads.get(i).destroy();
        }

        for (int i = 0; i < bannerAds.size(); i+=1) {
            bannerAds.get(i).destroy();
        }
    }

    @Override
    public void onAdLoaded(NativeExpressAdView nativeExpressAdView) {
        ads.add(nativeExpressAdView);
    }

    @Override
    public void onBannerAdLoaded(AdView adView) {
        bannerAds.add(adView);
    }
}
