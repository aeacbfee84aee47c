/*
 * Adapts ApiModule.providesFavoritesManager to Dagger's Factory interface. get() takes one value
 * each from the news, user and cloud data providers, passes them to the module in that order, and
 * throws NullPointerException instead of returning null.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies FavoritesManager; the module method, not this class, puts the arguments into the
 * constructor's order.
 */
public final class ApiModule_ProvidesFavoritesManagerFactory implements Factory<FavoritesManager> {
  private final ApiModule module;

  private final Provider<NewsManager> newsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CloudDataManager> cloudDataManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public ApiModule_ProvidesFavoritesManagerFactory(ApiModule module,
      Provider<NewsManager> newsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CloudDataManager> cloudDataManagerProvider) {
    this.module = module;
    this.newsManagerProvider = newsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.cloudDataManagerProvider = cloudDataManagerProvider;
  }

  @Override
  public FavoritesManager get() {
    // The order follows the module method (news, user, cloud), not the FavoritesManager
    // constructor. The three types differ, so a swap would not compile.
    FavoritesManager provided = module.providesFavoritesManager(newsManagerProvider.get(),
        userManagerProvider.get(), cloudDataManagerProvider.get());
    if (provided == null) {
      // A null result stops here with an exception.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FavoritesManager> create(ApiModule module,
      Provider<NewsManager> newsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CloudDataManager> cloudDataManagerProvider) {
    // Static entry point with the same arguments as the constructor.
    return new ApiModule_ProvidesFavoritesManagerFactory(module, newsManagerProvider,
        userManagerProvider, cloudDataManagerProvider);
  }
}
