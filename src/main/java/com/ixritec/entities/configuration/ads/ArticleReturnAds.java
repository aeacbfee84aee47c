/*
 * Holds the article-return ad settings that Gson reads from JSON, with @SerializedName mapping
 * each snake_case key onto a camelCase field. It owns a list of ArticleReturnNetwork entries, each
 * pairing a network name with an interstitial ad id, next to plain strings for the selected and
 * alternative network. Every accessor only reads or replaces a field, so no choice between
 * networks is made here.
 */
package com.ixritec.entities.configuration.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ArticleReturnAds {

    @SerializedName("alternative_network")
    @Expose
    private String alternativeNetwork;
    @SerializedName("article_return_networks")
    @Expose
    private List<ArticleReturnNetwork> articleReturnNetworks = new ArrayList<>();
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("selected_network")
    @Expose
    private String selectedNetwork;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * @return The alternativeNetwork
     */
    public String getAlternativeNetwork() {
        return alternativeNetwork;
    }

    /**
     * @return The articleReturnNetworks
     */
    public List<ArticleReturnNetwork> getArticleReturnNetworks() {
        // Returns the stored list itself, so a caller's changes show up in this object.
        return articleReturnNetworks;
    }

    /**
     * @return The enabled
     */
    public Boolean getEnabled() {
        return enabled;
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
     * @param articleReturnNetworks The article_return_networks
     */
    public void setArticleReturnNetworks(List<ArticleReturnNetwork> articleReturnNetworks) {
        this.articleReturnNetworks = articleReturnNetworks;
    }

    /**
     * @param enabled The enabled
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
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
}
