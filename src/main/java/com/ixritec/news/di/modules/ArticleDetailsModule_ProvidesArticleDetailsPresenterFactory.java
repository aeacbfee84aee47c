/*
 * Produces an ArticleDetailsPresenter by resolving eight providers (news, link creator, tracking,
 * share, text, favorites, cloud configuration and remote feature configuration) and passing the
 * results to ArticleDetailsModule.providesArticleDetailsPresenter. The view itself does not come
 * through a provider; the module supplies it from its weak reference. Providers are stored at
 * construction and only queried inside get, so each get call resolves all eight again and builds a
 * new presenter through the module. A null result is turned into a NullPointerException.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.deeplink.DynamicLinkCreator;
import com.ixritec.news.managers.CloudConfigurationManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.ShareManager;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.article.ArticleDetailsPresenter;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailsModule_ProvidesArticleDetailsPresenterFactory implements Factory<ArticleDetailsPresenter> {
  /**
   * The module that supplies the view, so the presenter from this factory is tied to whichever
   * view that module was created with.
   */
  private final ArticleDetailsModule module;

  private final Provider<NewsManager> newsManagerProvider;

  private final Provider<DynamicLinkCreator> linkCreatorProvider;

  private final Provider<TrackingManager> trackingProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<TextManager> textManagerProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<CloudConfigurationManager> cloudConfigProvider;

  private final Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider;

  /**
   * The eight providers are stored in the same order the module method takes its arguments, which
   * get relies on when it passes them along.
   */
  public ArticleDetailsModule_ProvidesArticleDetailsPresenterFactory(ArticleDetailsModule module,
      Provider<NewsManager> newsManagerProvider,
      Provider<DynamicLinkCreator> linkCreatorProvider,
      Provider<TrackingManager> trackingProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<TextManager> textManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CloudConfigurationManager> cloudConfigProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    this.module = module;
    this.newsManagerProvider = newsManagerProvider;
    this.linkCreatorProvider = linkCreatorProvider;
    this.trackingProvider = trackingProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.textManagerProvider = textManagerProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.cloudConfigProvider = cloudConfigProvider;
    this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }

  @Override
  public ArticleDetailsPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in field order from news
    // to remote feature configuration; if one throws, the later ones are not resolved and no
    // presenter is built.
    ArticleDetailsPresenter provided = module.providesArticleDetailsPresenter(newsManagerProvider.get(), linkCreatorProvider.get(), trackingProvider.get(), shareManagerProvider.get(), textManagerProvider.get(), favoritesManagerProvider.get(), cloudConfigProvider.get(), remoteFeatureConfigProvider.get());
    // Rejects a null presenter so callers of get never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor with these nine arguments; the result is typed only as
   * Factory<ArticleDetailsPresenter>.
   */
  public static Factory<ArticleDetailsPresenter> create(ArticleDetailsModule module,
      Provider<NewsManager> newsManagerProvider,
      Provider<DynamicLinkCreator> linkCreatorProvider,
      Provider<TrackingManager> trackingProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<TextManager> textManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CloudConfigurationManager> cloudConfigProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    return new ArticleDetailsModule_ProvidesArticleDetailsPresenterFactory(module, newsManagerProvider, linkCreatorProvider, trackingProvider, shareManagerProvider, textManagerProvider, favoritesManagerProvider, cloudConfigProvider, remoteFeatureConfigProvider);
  }
}
