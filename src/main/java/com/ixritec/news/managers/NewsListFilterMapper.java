/*
 * An RxJava Function for map() on a NewsListResponse stream. Each response goes through
 * NewsManager.setItemSourceTitlesSafely, and the returned response is emitted downstream.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.entities.response.NewsListResponse;

import io.reactivex.functions.Function;

public final class NewsListFilterMapper implements Function<NewsListResponse, NewsListResponse> {

    public final NewsManager newsManager;

    public NewsListFilterMapper(NewsManager newsManager) {
        this.newsManager = newsManager;
    }

    @Override
    public final NewsListResponse apply(NewsListResponse response) {
        return this.newsManager.setItemSourceTitlesSafely(response);
    }
}
