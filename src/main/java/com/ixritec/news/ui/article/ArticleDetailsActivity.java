package com.ixritec.news.ui.article;

import com.ixritec.entities.Article;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseActivity;

// SKELETON (integrator): compiles only; written in full by the article screen's developer.
public class ArticleDetailsActivity extends BaseActivity {
    TrackingManager trackingManager;
    AdManager adManager;

    public void openBannerThenArticleInBrowser(Article article) {
    }

    public void openUrl(String url, Article article) {
    }
}
