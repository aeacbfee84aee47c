/*
 * An RxJava Function for map() on a NewsListResponse stream. It passes each response to
 * NewsManager.applySourceTitlesToResponseSafely and emits the value that method returns.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.entities.response.NewsListResponse;

import io.reactivex.functions.Function;

public final class NewsListPersistMapper implements Function<NewsListResponse, NewsListResponse> {

    public final NewsManager newsManager;

    public NewsListPersistMapper(NewsManager newsManager) {
        this.newsManager = newsManager;
    }

    @Override
    public final NewsListResponse apply(NewsListResponse response) {
        return this.newsManager.applySourceTitlesToResponseSafely(response);
    }
}
