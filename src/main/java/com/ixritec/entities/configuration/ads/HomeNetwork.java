/*
 * Lists one network's ad ids by ad format, filled by Gson from JSON keys named after each format.
 * Each id field is independent, so an entry may supply any subset of formats and the rest stay
 * null. The network string sits beside these ids, and the accessors only read or replace fields.
 */
package com.ixritec.entities.configuration.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeNetwork {

    @SerializedName("banner_ad_id")
    @Expose
    private String bannerAdId;
    @SerializedName("medium_rectangle_ad_id")
    @Expose
    private String mediumRectangleAdId;
    @SerializedName("native_app_install_ad_id")
    @Expose
    private String nativeAppInstallAdId;
    @SerializedName("native_content_ad_id")
    @Expose
    private String nativeContentAdId;
    @SerializedName("native_express_ad_id")
    @Expose
    private String nativeExpressAdId;
    @SerializedName("network")
    @Expose
    private String network;

    /**
     * @return The bannerAdId
     */
    public String getBannerAdId() {
        // Returns null when the entry's JSON had no banner_ad_id, so callers must check before
        // using it.
        return bannerAdId;
    }

    /**
     * @return The mediumRectangleAdId
     */
    public String getMediumRectangleAdId() {
        return mediumRectangleAdId;
    }

    /**
     * @return The nativeAppInstallAdId
     */
    public String getNativeAppInstallAdId() {
        // Both native ids come from separate keys, so an entry can carry one without the other.
        return nativeAppInstallAdId;
    }

    /**
     * @return The nativeContentAdId
     */
    public String getNativeContentAdId() {
        return nativeContentAdId;
    }

    /**
     * @return The nativeExpressAdId
     */
    public String getNativeExpressAdId() {
        return nativeExpressAdId;
    }

    /**
     * @return The network
     */
    public String getNetwork() {
        // The only non-id field here, read from the network key and null when that key is absent.
        return network;
    }

    /**
     * @param bannerAdId The banner_ad_id
     */
    public void setBannerAdId(String bannerAdId) {
        this.bannerAdId = bannerAdId;
    }

    /**
     * @param mediumRectangleAdId The medium_rectangle_ad_id
     */
    public void setMediumRectangleAdId(String mediumRectangleAdId) {
        this.mediumRectangleAdId = mediumRectangleAdId;
    }

    /**
     * @param nativeAppInstallAdId The native_app_install_ad_id
     */
    public void setNativeAppInstallAdId(String nativeAppInstallAdId) {
        this.nativeAppInstallAdId = nativeAppInstallAdId;
    }

    /**
     * @param nativeContentAdId The native_content_ad_id
     */
    public void setNativeContentAdId(String nativeContentAdId) {
        this.nativeContentAdId = nativeContentAdId;
    }

    /**
     * @param nativeExpressAdId The native_express_ad_id
     */
    public void setNativeExpressAdId(String nativeExpressAdId) {
        this.nativeExpressAdId = nativeExpressAdId;
    }

    /**
     * @param network The network
     */
    public void setNetwork(String network) {
        this.network = network;
    }
}
