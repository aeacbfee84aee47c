package com.ixritec.news.managers;

import com.ixritec.android.client.entities.response.NewsListResponse;

import io.reactivex.functions.Function;

public final class NewsListCacheMapper implements Function {

    public final NewsManager newsManager;

    public NewsListCacheMapper(NewsManager newsManager) {
        this.newsManager = newsManager;
    }

    @Override
    public final Object apply(Object o) {
        NewsListResponse response = (NewsListResponse) o;
        this.newsManager.adjustResponseSourceTitlesSafely(response);
        return response;
    }
}
