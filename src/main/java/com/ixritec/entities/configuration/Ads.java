/*
 * Groups the advertising settings for four screens (home, article source, article details and
 * article return), each deserialized by Gson from its own JSON object.
 */
package com.ixritec.entities.configuration;

import com.ixritec.entities.configuration.ads.ArticleDetailsAds;
import com.ixritec.entities.configuration.ads.ArticleReturnAds;
import com.ixritec.entities.configuration.ads.ArticleSourceAds;
import com.ixritec.entities.configuration.ads.HomeAds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ads
{
    /**
     * Each of these four fields stays null when the configuration JSON omits its key, so callers
     * of the getters need a null check before reading nested values.
     */
    @Expose
    @SerializedName("home_ads")
    private HomeAds homeAds;

    @Expose
    @SerializedName("article_source_ads")
    private ArticleSourceAds articleSourceAds;

    @Expose
    @SerializedName("article_details_ads")
    private ArticleDetailsAds articleDetailsAds;

    @Expose
    @SerializedName("article_return_ads")
    private ArticleReturnAds articleReturnAds;

    /**
     * The getters and setters only pass references through; a setter replaces the whole nested
     * object rather than merging into it.
     */
    public ArticleDetailsAds getArticleDetailsAds()
    {
        return articleDetailsAds;
    }

    public ArticleReturnAds getArticleReturnAds()
    {
        return articleReturnAds;
    }

    public ArticleSourceAds getArticleSourceAds()
    {
        return articleSourceAds;
    }

    public HomeAds getHomeAds()
    {
        return homeAds;
    }

    public void setArticleDetailsAds(ArticleDetailsAds articleDetailsAds)
    {
        this.articleDetailsAds = articleDetailsAds;
    }

    public void setArticleReturnAds(ArticleReturnAds articleReturnAds)
    {
        this.articleReturnAds = articleReturnAds;
    }

    public void setArticleSourceAds(ArticleSourceAds articleSourceAds)
    {
        this.articleSourceAds = articleSourceAds;
    }

    public void setHomeAds(HomeAds homeAds)
    {
        this.homeAds = homeAds;
    }
}
