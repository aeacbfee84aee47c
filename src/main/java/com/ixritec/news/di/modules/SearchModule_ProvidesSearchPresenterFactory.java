/*
 * Adapts SearchModule's presenter method to a Factory. get() resolves the news and tracking
 * managers in that order, passes them to the module together with its weakly held view, and
 * rejects a null presenter.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.search.SearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvidesSearchPresenterFactory implements Factory<SearchPresenter> {
  /**
   * Module whose method supplies the current value of its weak view reference, possibly null, to
   * each presenter.
   */
  private final SearchModule module;

  private final Provider<NewsManager> newsManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public SearchModule_ProvidesSearchPresenterFactory(SearchModule module,
      Provider<NewsManager> newsManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.newsManagerProvider = newsManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * A null from the module makes checkNotNull throw NullPointerException with the message below.
   */
  @Override
  public SearchPresenter get() {
    return
        Preconditions.checkNotNull(
            module.providesSearchPresenter(newsManagerProvider.get(), trackingManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPresenter> create(SearchModule module,
      Provider<NewsManager> newsManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new SearchModule_ProvidesSearchPresenterFactory(module, newsManagerProvider, trackingManagerProvider);
  }
}
