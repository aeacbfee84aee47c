/*
 * Pairs one network name with the interstitial ad id for that network, filled by Gson from the
 * interstitial_ad_id and network keys; either string stays null when its key is missing, and the
 * shape matches ArticleSourceNetwork field for field.
 */
package com.ixritec.entities.configuration.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleReturnNetwork {

    @SerializedName("interstitial_ad_id")
    @Expose
    private String interstitialAdId;
    @SerializedName("network")
    @Expose
    private String network;

    /**
     * @return The interstitialAdId
     */
    public String getInterstitialAdId() {
        return interstitialAdId;
    }

    /**
     * @return The network
     */
    public String getNetwork() {
        return network;
    }

    /**
     * @param interstitialAdId The interstitial_ad_id
     */
    public void setInterstitialAdId(String interstitialAdId) {
        this.interstitialAdId = interstitialAdId;
    }

    /**
     * @param network The network
     */
    public void setNetwork(String network) {
        this.network = network;
    }
}
