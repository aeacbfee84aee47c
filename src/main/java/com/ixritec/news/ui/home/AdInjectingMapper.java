/*
 * Map step of the fresh-article stream: it hands each response to the presenter's
 * applyAdInjection, which starts ad injection asynchronously, and passes the same response on
 * unchanged.
 */
package com.ixritec.news.ui.home;

import com.ixritec.android.client.entities.response.NewsListResponse;

import io.reactivex.functions.Function;

public final class AdInjectingMapper implements Function {
    public final NewsListPresenter presenter;

    public AdInjectingMapper(NewsListPresenter newsListPresenter) {
        this.presenter = newsListPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        NewsListResponse responseObject = (NewsListResponse) obj;
        presenter.applyAdInjection(responseObject);
        return responseObject;
    }
}
