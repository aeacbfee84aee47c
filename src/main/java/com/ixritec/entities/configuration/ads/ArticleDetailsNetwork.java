/*
 * Pairs one network name with the banner ad id for that network, filled by Gson from the
 * banner_ad_id and network keys; either string stays null when its key is missing.
 */
package com.ixritec.entities.configuration.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleDetailsNetwork {

    @SerializedName("banner_ad_id")
    @Expose
    private String bannerAdId;
    @SerializedName("network")
    @Expose
    private String network;

    /**
     * @return The bannerAdId
     */
    public String getBannerAdId() {
        return bannerAdId;
    }

    /**
     * @return The network
     */
    public String getNetwork() {
        return network;
    }

    /**
     * @param bannerAdId The banner_ad_id
     */
    public void setBannerAdId(String bannerAdId) {
        this.bannerAdId = bannerAdId;
    }

    /**
     * @param network The network
     */
    public void setNetwork(String network) {
        this.network = network;
    }
}
