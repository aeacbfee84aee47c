/*
 * Holds the home-screen ad settings that Gson reads from JSON, mapping snake_case keys onto fields
 * through @SerializedName. Beside the selected and alternative network strings, it carries a list
 * of HomeNetwork entries with per-format ad ids, a list of distribution strings, a fallback
 * distribution string and numeric placement values. Three fields start with values that stand when
 * their key is missing: two empty lists, the fallback string and the ad cap. The accessors only
 * read or replace fields and do no placement math themselves.
 */
package com.ixritec.entities.configuration.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeAds {

    @SerializedName("alternative_network")
    @Expose
    private String alternativeNetwork;
    @SerializedName("embedded_ads_distribution")
    @Expose
    private List<String> embeddedAdDistribution = new ArrayList<>();
    @SerializedName("embedded_ads_distribution_rest")
    @Expose
    private String embeddedAdsDistributionRest = "BANNER";
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("first_position")
    @Expose
    private Integer firstPosition;
    @SerializedName("frequency")
    @Expose
    private Integer frequency;
    @SerializedName("home_networks")
    @Expose
    private List<HomeNetwork> homeNetworks = new ArrayList<>();
    @SerializedName("selected_network")
    @Expose
    private String selectedNetwork;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("max_allowed_ads")
    @Expose
    private int maxAllowedAds = 3;

    /**
     * @return The alternativeNetwork
     */
    public String getAlternativeNetwork() {
        return alternativeNetwork;
    }

    /**
     * @return The embeddedAdDistribution
     */
    public List<String> getEmbeddedAdDistribution() {
        // Returns the stored list itself, so a caller's changes show up in this object.
        return embeddedAdDistribution;
    }

    /**
     * @return The embeddedAdsDistributionRest
     */
    public String getEmbeddedAdsDistributionRest() {
        return embeddedAdsDistributionRest;
    }

    /**
     * @return The enabled
     */
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * @return The firstPosition
     */
    public Integer getFirstPosition() {
        return firstPosition;
    }

    /**
     * @return The frequency
     */
    public Integer getFrequency() {
        return frequency;
    }

    /**
     * @return The homeNetworks
     */
    public List<HomeNetwork> getHomeNetworks() {
        return homeNetworks;
    }

    /**
     * @return The selectedNetwork
     */
    public String getSelectedNetwork() {
        return selectedNetwork;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param alternativeNetwork The alternative_network
     */
    public void setAlternativeNetwork(String alternativeNetwork) {
        this.alternativeNetwork = alternativeNetwork;
    }

    /**
     * @param embeddedAdDistribution The embedded_ads_distribution
     */
    public void setEmbeddedAdDistribution(List<String> embeddedAdDistribution) {
        this.embeddedAdDistribution = embeddedAdDistribution;
    }

    /**
     * @param embeddedAdsDistributionRest The embedded_ads_distribution_rest
     */
    public void setEmbeddedAdsDistributionRest(String embeddedAdsDistributionRest) {
        this.embeddedAdsDistributionRest = embeddedAdsDistributionRest;
    }

    /**
     * @param enabled The enabled
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @param firstPosition The first_position
     */
    public void setFirstPosition(Integer firstPosition) {
        this.firstPosition = firstPosition;
    }

    /**
     * @param frequency The frequency
     */
    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    /**
     * @param homeNetworks The home_networks
     */
    public void setHomeNetworks(List<HomeNetwork> homeNetworks) {
        this.homeNetworks = homeNetworks;
    }

    /**
     * @param selectedNetwork The selected_network
     */
    public void setSelectedNetwork(String selectedNetwork) {
        this.selectedNetwork = selectedNetwork;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unlike the boxed counts above, this can never return null.
     */
    public int getMaxAllowedAds() {
        return this.maxAllowedAds;
    }

    public void setMaxAllowedAds(int maxAllowedAds) {
        this.maxAllowedAds = maxAllowedAds;
    }
}
