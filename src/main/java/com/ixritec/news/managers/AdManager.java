/*
 * Resolves ad settings from the cloud configuration that ConfigurationManager supplies. These
 * settings decide whether the home screen shows a banner or ads embedded in the news list, where
 * the embedded ads go, and which ad unit id each ad type and screen uses. Each id is looked up
 * once by choosing between a selected and an alternative network, then cached in AdsConfig until
 * resetAdsConfig clears it. injectAds inserts AdItems into a news list and asks getAdUnitId for
 * each inserted ad's id.
 */
package com.ixritec.news.managers;

import com.ixritec.entities.AdItem;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.configuration.Ads;
import com.ixritec.entities.configuration.ads.ArticleDetailsAds;
import com.ixritec.entities.configuration.ads.ArticleDetailsNetwork;
import com.ixritec.entities.configuration.ads.ArticleReturnAds;
import com.ixritec.entities.configuration.ads.ArticleReturnNetwork;
import com.ixritec.entities.configuration.ads.ArticleSourceAds;
import com.ixritec.entities.configuration.ads.ArticleSourceNetwork;
import com.ixritec.entities.configuration.ads.HomeAds;
import com.ixritec.entities.configuration.ads.HomeNetwork;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class AdManager {
    private final ConfigurationManager configManager;
    /**
     * Cache of resolved ad unit ids; a null field means the id is not resolved yet, so the
     * matching getter searches the configuration again.
     */
    private AdsConfig adsConfig = new AdsConfig();

    public AdManager(ConfigurationManager configManager) {
        this.configManager = configManager;
    }

    public boolean isHomeBannerAdEnabled() {
        // The banner and the embedded list exclude each other. On an exception below, the result
        // falls back to this negation, and since the list check returns false on exceptions, a
        // lookup that fails in both checks reports the banner as enabled.
        boolean isHomeBannerAdEnable = !isHomeEmbeddedAdListEnabled();
        try {
            HomeAds homeAds = getHomeAds();
            return isHomeBannerAdEnable && homeAds != null && homeAds.getEnabled() && homeAds.getType().equals("banner");
        } catch (Exception ignored) {
            return isHomeBannerAdEnable;
        }
    }

    private boolean isHomeEmbeddedAdListEnabled() {
        try {
            HomeAds homeAds = getHomeAds();
            return homeAds != null && homeAds.getEnabled() && homeAds.getType().equals("list");
        } catch (Exception ignored) {
            return false;
        }
    }

    public String getHomeBannerAdUnitId() {
        return getAdUnitId("BANNER");
    }

    public Observable<List<NewsItem>> injectAds(final List<NewsItem> newsItems) {
        // Observable.create defers the work until subscription; the given list is modified in
        // place, and that same instance is emitted.
        return Observable.create(emitter -> insertEmbeddedAds(newsItems, emitter));
    }

    private void insertEmbeddedAds(List<NewsItem> newsItems, ObservableEmitter<List<NewsItem>> emitter) throws Exception {
        if (isHomeEmbeddedAdListEnabled()) {
            // The frequency must be positive, because zero makes the integer division below throw
            // ArithmeticException.
            int load = getAdFrequency();
            int position = getFirstAdPosition();
            // This bound stays at the original size even though each insertion lengthens the list.
            int newsItemCount = newsItems.size();
            int insertedAds = 0;
            int max = getMaxAllowedAds();
            // At most max ads go in, so the distribution list needs an entry for every index from
            // 0 to max - 1 that gets used.
            while (max > 0 && position < newsItemCount &&  insertedAds < max) {
                // Worked case: 10 items, first position 1, frequency 5, max 3. Ads go in at 1,
                // then at 6 (now original item 5 after the shift), and then position 11 ends the
                // loop, giving two ads four news items apart. A slot that already holds an AdItem
                // is skipped but still advances position and uses up none of max.
                if (!(newsItems.get(position) instanceof AdItem)) {
                    newsItems.add(position, createAdItem((int) Math.floor(position / load), insertedAds));
                    insertedAds++;
                }
                position += load;
            }
        }
        emitter.onNext(newsItems);
    }

    private AdItem createAdItem(int times, int forIndex) {
        // The ad type comes from the distribution entry indexed by insertedAds, so the n-th
        // inserted ad uses entry n; e.g. ["NATIVE_CONTENT", "BANNER"] gives a native content ad,
        // then a banner.
        return createAdView(getHomeAds().getEmbeddedAdDistribution().get(forIndex));
    }

    private AdItem createAdView(String type) {
        AdItem adItem;
        // Switching on a null type throws NullPointerException; any unrecognised type falls back
        // to a banner.
        switch (type) {
            case "NATIVE_APP_INSTALL":
                adItem = createNativeAppInstallAdItem();
                break;
            case "NATIVE_EXPRESS_AD":
                adItem = createExpressAd();
                break;
            case "NATIVE_CONTENT":
                adItem = createNativeContentAdItem();
                break;
            case "BANNER":
                adItem = createBannerAd();
                break;
            default:
                adItem = createBannerAd();
        }
        return adItem;
    }

    private int getMaxAllowedAds() {
        // There are no null guards here because this runs only after isHomeEmbeddedAdListEnabled
        // returned true, which required configuration, ads and home ads to be present at that
        // moment.
        return configManager.getCloudConfigManager().getConfiguration().getAds().getHomeAds().getMaxAllowedAds();
    }

    private int getAdFrequency() {
        // The default of 5 stays when home ads are missing or reading them throws.
        int defaultFrequency = 5;
        try {
            HomeAds homeAds = getHomeAds();
            if (homeAds != null) {
                defaultFrequency = homeAds.getFrequency();
            }
        } catch (Exception ignored) {
        }
        return defaultFrequency;
    }

    private int getFirstAdPosition() {
        // Position 1 is used when home ads are missing or reading them throws.
        int defaultPosition = 1;
        try {
            HomeAds homeAds = getHomeAds();
            if (homeAds != null) {
                defaultPosition = homeAds.getFirstPosition();
            }
        } catch (Exception ignored) {

        }
        return defaultPosition;
    }

    private AdItem createNativeAppInstallAdItem() {
        return new AdItem("NATIVE_APP_INSTALL", getAdUnitId("NATIVE_APP_INSTALL"));
    }

    private AdItem createNativeContentAdItem() {
        return new AdItem("NATIVE_CONTENT", getAdUnitId("NATIVE_CONTENT"));
    }

    private AdItem createExpressAd() {
        return new AdItem("NATIVE_EXPRESS_AD", getAdUnitId("NATIVE_EXPRESS_AD"));
    }

    private AdItem createBannerAd() {
        return new AdItem("BANNER", getAdUnitId("BANNER"));
    }

    private HomeAds getHomeAds() {
        Ads ads = getAds();
        // Null when the configuration, its ads or its home ads are missing.
        return ads == null || ads.getHomeAds() == null ? null : ads.getHomeAds();
    }

    private Ads getAds() {
        // The cloud config manager must be non-null, since it is dereferenced unconditionally.
        return configManager.getCloudConfigManager().getConfiguration() != null ? configManager.getCloudConfigManager().getConfiguration().getAds() : null;
    }

    private ArticleDetailsAds getArticleDetailsAds() {
        Ads ads = getAds();
        return ads == null || ads.getArticleDetailsAds() == null ? null : ads.getArticleDetailsAds();
    }

    private ArticleReturnAds getArticleReturnAds() {
        Ads ads = getAds();
        return ads == null || ads.getArticleReturnAds() == null ? null : ads.getArticleReturnAds();
    }

    private ArticleSourceAds getArticleSourceAds() {
        Ads ads = getAds();
        return ads == null || ads.getArticleSourceAds() == null ? null : ads.getArticleSourceAds();
    }

    public void resetAdsConfig() {
        // Nulls all seven cached ids, so each getter re-resolves from the current configuration on
        // its next call.
        adsConfig.appInstallNativeAdId = null;
        adsConfig.articleReturnInterstitialAdId = null;
        adsConfig.articleDetailsBannerAdId = null;
        adsConfig.newsListAdId = null;
        adsConfig.nativeExpressAdId = null;
        adsConfig.nativeContentAdId = null;
        adsConfig.articleSourceInterstitialAdId = null;
    }

    public String getNewsListAdId() {
        // The news list uses the native express id, not the banner id.
        return getNativeExpressAdId();
    }

    public String getArticleDetailsBannerAdId() {
        if (adsConfig.articleDetailsBannerAdId == null) {
            // Expects article details ads in the configuration; without them, getSelectedNetwork
            // throws NullPointerException.
            ArticleDetailsAds articleDetailsAds = getArticleDetailsAds();
            String articleDetailsBannerNetwork = articleDetailsAds.getSelectedNetwork();
            String articleDetailsFallbackNetwork = articleDetailsAds.getAlternativeNetwork();
            for (ArticleDetailsNetwork network : articleDetailsAds.getArticleDetailsNetworks()) {
                // The condition groups as (nothing cached && fallback match) || selected match, so
                // a selected-network entry always overwrites and a fallback entry only fills an
                // empty slot. E.g. with selected B and fallback A, both [A, B] and [B, A] end with
                // B's id; without B the result is A's id, and with neither it is null.
                if (adsConfig.articleDetailsBannerAdId == null && network.getNetwork().equals(articleDetailsFallbackNetwork) || network.getNetwork().equals(articleDetailsBannerNetwork)) {
                    adsConfig.articleDetailsBannerAdId = network.getBannerAdId();
                }
            }
        }
        // If the chosen network's id is null, the cache stays null and the search repeats on every
        // call.
        return adsConfig.articleDetailsBannerAdId;
    }

    public String getArticleReturnInterstitialAdId() {
        if (adsConfig != null && adsConfig.articleReturnInterstitialAdId == null) {
            ArticleReturnAds articleReturnAds = getArticleReturnAds();
            if (articleReturnAds != null) {
                String articleReturnSelectedNetwork = articleReturnAds.getSelectedNetwork();
                String articleReturnFallbackNetwork = articleReturnAds.getAlternativeNetwork();
                for (ArticleReturnNetwork network : articleReturnAds.getArticleReturnNetworks()) {
                    // Same selection rule as the article details banner: the selected network
                    // wins, and the alternative only fills an empty cache.
                    if (adsConfig.articleReturnInterstitialAdId == null && network.getNetwork().equals(articleReturnFallbackNetwork) || network.getNetwork().equals(articleReturnSelectedNetwork)) {
                        adsConfig.articleReturnInterstitialAdId = network.getInterstitialAdId();
                    }
                }
            }
        }
        // Unlike the other getters, this one tolerates missing return ads and yields "" instead of
        // null when no network id resolves.
        return adsConfig != null && adsConfig.articleReturnInterstitialAdId != null ? adsConfig.articleReturnInterstitialAdId : "";
    }

    public String getArticleSourceInterstitialAdId() {
        if (adsConfig.articleSourceInterstitialAdId == null) {
            ArticleSourceAds articleSourceAds = getArticleSourceAds();
            // As with the details banner, missing article source ads throw NullPointerException at
            // getSelectedNetwork.
            String sourceListBannerNetwork = articleSourceAds.getSelectedNetwork();
            String sourceListFallbackNetwork = articleSourceAds.getAlternativeNetwork();
            for (ArticleSourceNetwork network : articleSourceAds.getArticleSourceNetworks()) {
                if (adsConfig.articleSourceInterstitialAdId == null && network.getNetwork().equals(sourceListFallbackNetwork) || network.getNetwork().equals(sourceListBannerNetwork)) {
                    adsConfig.articleSourceInterstitialAdId = network.getInterstitialAdId();
                }
            }
        }
        return adsConfig.articleSourceInterstitialAdId;
    }

    public String getTestDevice() {
        return configManager.getTestDevice();
    }

    public String getNativeExpressAdId() {
        // Also serves getNewsListAdId and the NATIVE_EXPRESS_AD type, and resolves from the home
        // networks with the same rule of selected over alternative.
        if (adsConfig.nativeExpressAdId == null) {
            HomeAds homeAds = getHomeAds();
            String nativeExpressSelectedNetwork = homeAds.getSelectedNetwork();
            String nativeExpressFallbackNetwork = homeAds.getAlternativeNetwork();
            for (HomeNetwork network : homeAds.getHomeNetworks()) {
                if (adsConfig.nativeExpressAdId == null && network.getNetwork().equals(nativeExpressFallbackNetwork) || network.getNetwork().equals(nativeExpressSelectedNetwork)) {
                    adsConfig.nativeExpressAdId = network.getNativeExpressAdId();
                }
            }
        }
        return adsConfig.nativeExpressAdId;
    }

    private String getAppInstallAdId() {
        // This getter and the two that follow reuse the home ads' selected and alternative
        // networks and differ only in the id read from each network; missing home ads throw
        // NullPointerException.
        if (adsConfig.appInstallNativeAdId == null) {
            HomeAds homeAds = getHomeAds();
            String appInstallBannerNetwork = homeAds.getSelectedNetwork();
            String appInstallFallbackNetwork = homeAds.getAlternativeNetwork();
            for (HomeNetwork network : homeAds.getHomeNetworks()) {
                if (adsConfig.appInstallNativeAdId == null && network.getNetwork().equals(appInstallFallbackNetwork) || network.getNetwork().equals(appInstallBannerNetwork)) {
                    adsConfig.appInstallNativeAdId = network.getNativeAppInstallAdId();
                }
            }
        }
        return adsConfig.appInstallNativeAdId;
    }

    private String getNativeContentAdId() {
        if (adsConfig.nativeContentAdId == null) {
            HomeAds homeAds = getHomeAds();
            String contentBannerNetwork = homeAds.getSelectedNetwork();
            String contentFallbackNetwork = homeAds.getAlternativeNetwork();
            for (HomeNetwork network : homeAds.getHomeNetworks()) {
                if (adsConfig.nativeContentAdId == null && network.getNetwork().equals(contentFallbackNetwork) || network.getNetwork().equals(contentBannerNetwork)) {
                    adsConfig.nativeContentAdId = network.getNativeContentAdId();
                }
            }
        }
        return adsConfig.nativeContentAdId;
    }

    private String getNewsListBannerAdId() {
        // Backs both the home banner unit and the fallback for unknown ad types.
        if (adsConfig.newsListAdId == null) {
            HomeAds homeAds = getHomeAds();
            String newsListBannerNetwork = homeAds.getSelectedNetwork();
            String newsListFallbackNetwork = homeAds.getAlternativeNetwork();
            for (HomeNetwork network : homeAds.getHomeNetworks()) {
                if (adsConfig.newsListAdId == null && network.getNetwork().equals(newsListFallbackNetwork) || network.getNetwork().equals(newsListBannerNetwork)) {
                    adsConfig.newsListAdId = network.getBannerAdId();
                }
            }
        }
        return adsConfig.newsListAdId;
    }

    private String getAdUnitId(String type) {
        String adUnitId;
        // Unknown types resolve like BANNER; a null type throws NullPointerException.
        switch (type) {
            case "NATIVE_APP_INSTALL":
                adUnitId = getAppInstallAdId();
                break;
            case "NATIVE_EXPRESS_AD":
                adUnitId = getNativeExpressAdId();
                break;
            case "NATIVE_CONTENT":
                adUnitId = getNativeContentAdId();
                break;
            case "BANNER":
                adUnitId = getNewsListBannerAdId();
                break;
            default:
                adUnitId = getNewsListBannerAdId();
        }
        return adUnitId;
    }

    /**
     * Inner class holding one cached id per ad slot; every field starts null.
     */
    private class AdsConfig {
        String newsListAdId;
        String nativeExpressAdId;
        String appInstallNativeAdId;
        String nativeContentAdId;
        String articleDetailsBannerAdId;
        String articleReturnInterstitialAdId;
        String articleSourceInterstitialAdId;
    }
}
