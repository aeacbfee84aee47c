/*
 * Runs searches for the search screen and reports every step to tracking. onSearchQuery cancels
 * any earlier search, subscribes to NewsManager.search, and sends the view either the results, a
 * no-results notice or an error. Both callbacks check that the subscription is still live and the
 * view still exists before touching the view. unbind, called from the activity's onDestroy,
 * cancels the search and records the end of the screen, pairing with the open event sent by
 * onSearchOpened.
 */
package com.ixritec.news.ui.search;

import com.ixritec.android.client.entities.request.SearchQuery;
import com.ixritec.android.client.entities.response.NewsListResponse;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseNewsPresenter;
import com.ixritec.tracking.events.BehaviorEvents;
import com.ixritec.tracking.events.ScreenEvents;

import rx.Subscription;
import rx.functions.Action1;

public class SearchPresenter extends BaseNewsPresenter<SearchScreenView> {

    public static final String SCREEN_NAME = "search";
    private NewsManager newsManager;
    private final TrackingManager trackingManager;
    /**
     * Holds the latest search only; it is replaced on each query and cancelled by unbind.
     */
    private Subscription searchSubscription;

    public SearchPresenter(SearchScreenView view,
            NewsManager newsManager, TrackingManager trackingManager) {
        super(view);
        this.newsManager = newsManager;
        this.trackingManager = trackingManager;
    }

    @Override
    public void unbind() {
        unsubscribe(searchSubscription);
        trackingManager.track(new ScreenEvents.EndScreenEvent(SCREEN_NAME));
    }

    public void onItemLiked(NewsItem newsItem) {
        newsManager.addToFavorites(newsItem);
    }

    public void onItemUnLiked(NewsItem newsItem) {
        newsManager.removeFromFavorites(newsItem);
    }



    public void onSearchOpened() {
        trackingManager.leaveBreadCrumb(SCREEN_NAME, "opened");
        trackingManager.track(new ScreenEvents.OpenScreenEvent(SCREEN_NAME));
        trackingManager.track(new BehaviorEvents.SearchOpened());
    }

    public void onSearchQuery(final SearchQuery searchQuery) {
        // A new query cancels the one before it, so the field that the callbacks below read holds
        // the only live search.
        unsubscribe(searchSubscription);
        searchSubscription = newsManager.search(searchQuery)
                .subscribe(new Action1<NewsListResponse>() {
                    @Override
                    public void call(NewsListResponse newsListResponse) {
                        // Drops a response that arrives after this search was cancelled or after
                        // the screen was destroyed.
                        if (!isSubscribed(searchSubscription) || isViewDestroyed()) return;
                        // An empty item list takes the no-results branch and records the query
                        // text that found nothing.
                        if (newsListResponse.getItems().isEmpty()) {
                            trackingManager.track(new BehaviorEvents.NoSearchResults(searchQuery.getQuery()));
                            getView().displayNoResults();
                        } else {
                            trackingManager.track(new BehaviorEvents.SearchResults());
                            getView().displaySearchResults(newsListResponse.getItems());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is always tracked, even when the view is gone and no message
                        // can be shown.
                        if (isSubscribed(searchSubscription) && !isViewDestroyed()) {
                            getView().displayError();
                        }
                        trackingManager.track(throwable);

                    }
                });
        // The search event is recorded once the subscription is made, before and regardless of any
        // outcome.
        trackingManager.track(new BehaviorEvents.SearchEvent(searchQuery.getQuery()));
    }

    public void onSearchResultsItemClicked(final NewsItem newsItem) {
        trackingManager.track(new BehaviorEvents.SearchResultClicked());
        // The click is tracked before the view opens the article details.
        getView().openItemDetails(newsItem);
    }

    public void onItemShareRequested(final NewsItem newsItem) {
    }
}
