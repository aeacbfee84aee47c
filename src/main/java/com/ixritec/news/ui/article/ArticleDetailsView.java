/*
 * Operations the presenter calls to change the article details screen: loading, error and retry
 * states, article rendering, sharing, font size, navigation and article meta info.
 */
package com.ixritec.news.ui.article;

import android.view.View;

import com.ixritec.entities.Article;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.listeners.NewsItemCardListener;
import com.ixritec.news.models.parse.ArticleMeta;
import com.ixritec.news.ui.base.NewsView;

import java.util.ArrayList;
import java.util.List;

public interface ArticleDetailsView extends NewsView {

    /**
     * The presenter passes refreshedData false when it redraws an article it already holds, and
     * true after a load completes.
     */
    void renderArticle(Article article, boolean refreshedData);

    void renderArticleBasicDetails();

    void showLoading();

    void hideLoading();

    void showError(String error);

    void openArticleInWebView(Article article);

    void openUrlInWebView(String link, Article article);

    void showRetryButton();

    void hideRetryButton();

    void showArticleDetails();

    void hideArticleDetails();

    void hideComments();

    void showComments();

    void renderComments();

    /**
     * Receives the package names from the share manager's basic packages.
     */
    void showShareSelector(List<String> shareApps);

    void shareFullArticle();

    void updateShareLink(String link);

    void updateFontSizes();

    void openGallery(int startingElement, ArrayList<String> images, View sharedImage);

    void openShareIntent(String packageName, String activityName, String title, String shareBody);

    void shareOnFacebook(String shareLink);

    void openNewArticle(NewsItem newsItem);

    void showUnknownError();

    void setArticleMetaInfo(ArticleMeta articleMeta);

    /**
     * The link comes along because a related item's link is built separately and is not the stored
     * share link.
     */
    void showShareSelectorForRelatedItem(List<String> basicSharePackages, NewsItem newsItem, String link);

    NewsItemCardListener getListener();
}
