/*
 * RxJava 2 counterpart that passes each news list response through the NewsManager's source-title
 * adjustment and emits that same object.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.entities.response.NewsListResponse;

import io.reactivex.functions.Function;

public final class NewsListCacheMapper implements Function<NewsListResponse, NewsListResponse> {

    public final NewsManager newsManager;

    public NewsListCacheMapper(NewsManager newsManager) {
        this.newsManager = newsManager;
    }

    @Override
    public final NewsListResponse apply(NewsListResponse response) {
        this.newsManager.adjustResponseSourceTitlesSafely(response);
        // No new response is built, so subscribers see the same instance that came in.
        return response;
    }
}
