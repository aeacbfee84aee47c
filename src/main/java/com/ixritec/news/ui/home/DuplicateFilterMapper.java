/*
 * Map step of the load-more stream: it passes each response to the presenter's
 * applyDuplicateFilter, which removes articles already loaded by id or title in place, and returns
 * that same response.
 */
package com.ixritec.news.ui.home;

import com.ixritec.android.client.entities.response.NewsListResponse;

import io.reactivex.functions.Function;

public final class DuplicateFilterMapper implements Function {
    public final NewsListPresenter presenter;

    public DuplicateFilterMapper(NewsListPresenter newsListPresenter) {
        this.presenter = newsListPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        NewsListResponse response = (NewsListResponse) obj;
        presenter.applyDuplicateFilter(response);
        return response;
    }
}
