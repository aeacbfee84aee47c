/*
 * RxJava 1 mapping step that hands each news list response to the shared NewsManager for
 * item-title adjustment, then passes it downstream.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.entities.response.NewsListResponse;

import rx.functions.Func1;

public final class NewsListCacheAction implements Func1<NewsListResponse, NewsListResponse> {

    public final NewsManager newsManager;

    public NewsListCacheAction(NewsManager newsManager) {
        this.newsManager = newsManager;
    }

    @Override
    public final NewsListResponse call(NewsListResponse response) {
        this.newsManager.adjustResponseItemTitles(response);
        // The input object is returned, so only changes made in place reach later steps.
        return response;
    }
}
