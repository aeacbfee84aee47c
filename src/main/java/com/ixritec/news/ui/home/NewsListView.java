/*
 * Screen contract the news list presenter drives: commands that show or hide loading, refresh,
 * footer and error states, fill or clear the list, and open or share items, plus queries for the
 * shown articles.
 */
package com.ixritec.news.ui.home;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.listeners.NewsItemCardListener;
import com.ixritec.news.ui.base.NewsView;
import com.ixritec.news.ui.home.recycleritems.NewsListCardItem;

import java.util.List;

public interface NewsListView extends NewsView {
    void showError(String error);

    void showUnknownError();

    void showDeleteArticleDialog(NewsItem item);

    /**
     * The presenter treats null as an empty list and compares this article's id with incoming data
     * to decide whether a refresh brought new articles.
     */
    NewsItem getFirstNewsArticle();

    /**
     * A null result stops the presenter from requesting more articles.
     */
    NewsItem getLastNewsArticle();

    void hideLoading();

    void hideRefreshing();

    void showArticleDownloaded(NewsItem item);

    void showArticleDownloadFailed(NewsItem item);

    void showSharingProvider(NewsItem item, String shareLink, List<String> sharePackages);

    void clearNewsList();

    void shareOnFacebook(String shareLink, NewsItem newsItem);

    void openNewsItem(NewsListCardItem.ViewHolder holder, NewsItem newsItem, boolean isFullCard);

    void openShareIntent(String packageName, String activityName, String title, String shareBody);

    void updateNewsItem(NewsItem item);

    void appendNewsItems(List<NewsItem> result);

    void showRefreshing();

    NewsItemCardListener getNewsItemListener();

    void showFooterLoader();

    void hideFooterLoader();

    void showLoading();

    void showNoNewArticlesFound();

    int getNewsListSize();
}
