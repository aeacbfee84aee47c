package com.ixritec.news.managers;

import com.ixritec.android.client.entities.response.NewsListResponse;

import rx.functions.Func1;

public final class NewsListCacheAction implements Func1 {

    public final NewsManager newsManager;

    public NewsListCacheAction(NewsManager newsManager) {
        this.newsManager = newsManager;
    }

    @Override
    public final Object call(Object o) {
        NewsListResponse response = (NewsListResponse) o;
        this.newsManager.adjustResponseItemTitles(response);
        return response;
    }
}
