/*
 * Adapts SourceModule's presenter method to a Factory. The constructor stores the module and three
 * providers. get() resolves the sources, news and tracking managers in that order, passes them to
 * the module and rejects a null SourcePresenter. Each get() builds through the module again, with
 * no caching.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.source.SourcePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SourceModule_ProvidesSourcesSelectorPresenterFactory implements Factory<SourcePresenter> {
  /**
   * Module whose method adds the weakly held SourceView to the three resolved managers.
   */
  private final SourceModule module;

  private final Provider<SourcesManager> sourcesManagerProvider;

  private final Provider<NewsManager> newsManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public SourceModule_ProvidesSourcesSelectorPresenterFactory(SourceModule module,
      Provider<SourcesManager> sourcesManagerProvider,
      Provider<NewsManager> newsManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.sourcesManagerProvider = sourcesManagerProvider;
    this.newsManagerProvider = newsManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * Arguments are evaluated left to right, so a throwing provider skips the later lookups and the
   * module call. A null result makes checkNotNull throw NullPointerException with the message
   * below.
   */
  @Override
  public SourcePresenter get() {
    return
        Preconditions.checkNotNull(
            module.providesSourcesSelectorPresenter(
                sourcesManagerProvider.get(),
                newsManagerProvider.get(),
                trackingManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut around the constructor, returning the Factory interface and checking none of
   * its arguments.
   */
  public static Factory<SourcePresenter> create(SourceModule module,
      Provider<SourcesManager> sourcesManagerProvider,
      Provider<NewsManager> newsManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new SourceModule_ProvidesSourcesSelectorPresenterFactory(module, sourcesManagerProvider, newsManagerProvider, trackingManagerProvider);
  }
}
