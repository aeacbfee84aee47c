/*
 * Adapts NewsListModule's presenter method to Dagger's Factory interface, so a NewsListPresenter
 * is built lazily from eight other bindings. The constructor and create() only store references
 * and query nothing. All work happens in get(): it fetches one value from each provider, passes
 * them in parameter order to the module and refuses a null result. Nothing is cached, so each
 * get() call reaches the module again and the providers are queried anew.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.deeplink.DynamicLinkCreator;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.ShareManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.home.NewsListPresenter;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListModule_ProvidesNewsListPresenterFactory implements Factory<NewsListPresenter> {
  /**
   * Module instance that receives the eight resolved values and builds the presenter.
   */
  private final NewsListModule module;

  private final Provider<NewsManager> newsManagerProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<DynamicLinkCreator> linkCreatorProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  /**
   * A javax Provider wrapping a RemoteFeatureConfigProvider; its get() yields that object, and the
   * object, not this Provider, is what the module receives.
   */
  private final Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider;

  /**
   * Stores the arguments as given without null checks; a null provider only fails later, when
   * get() dereferences it.
   */
  public NewsListModule_ProvidesNewsListPresenterFactory(NewsListModule module,
      Provider<NewsManager> newsManagerProvider,
      Provider<AdManager> adManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DynamicLinkCreator> linkCreatorProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    this.module = module;
    this.newsManagerProvider = newsManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.linkCreatorProvider = linkCreatorProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }

  /**
   * The eight lookups run in argument order, from news manager through remote feature config, on
   * every call. An exception from any provider skips the rest and the module call. A null
   * presenter from the module becomes a NullPointerException carrying the message below rather
   * than a null return.
   */
  @Override
  public NewsListPresenter get() {
    return
        Preconditions.checkNotNull(
            module.providesNewsListPresenter(
                newsManagerProvider.get(),
                adManagerProvider.get(),
                trackingManagerProvider.get(),
                configurationManagerProvider.get(),
                linkCreatorProvider.get(),
                shareManagerProvider.get(),
                favoritesManagerProvider.get(),
                remoteFeatureConfigProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut around the constructor that exposes only the Factory interface to callers.
   */
  public static Factory<NewsListPresenter> create(NewsListModule module,
      Provider<NewsManager> newsManagerProvider,
      Provider<AdManager> adManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DynamicLinkCreator> linkCreatorProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    return new NewsListModule_ProvidesNewsListPresenterFactory(module, newsManagerProvider, adManagerProvider, trackingManagerProvider, configurationManagerProvider, linkCreatorProvider, shareManagerProvider, favoritesManagerProvider, remoteFeatureConfigProvider);
  }
}
