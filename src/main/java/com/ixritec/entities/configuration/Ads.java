package com.ixritec.entities.configuration;

import com.ixritec.entities.configuration.ads.ArticleDetailsAds;
import com.ixritec.entities.configuration.ads.ArticleReturnAds;
import com.ixritec.entities.configuration.ads.ArticleSourceAds;
import com.ixritec.entities.configuration.ads.HomeAds;

import e.c.d.x.a;
import e.c.d.x.c_2;

/**
 * Groups ad settings by screen placement. No defaults are set, so each getter returns null until
 * its setter is called.
 */
public class Ads
{
    @a
    @c_2("home_ads")
    private HomeAds homeAds;

    @a
    @c_2("article_source_ads")
    private ArticleSourceAds articleSourceAds;

    @a
    @c_2("article_details_ads")
    private ArticleDetailsAds articleDetailsAds;

    @a
    @c_2("article_return_ads")
    private ArticleReturnAds articleReturnAds;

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
