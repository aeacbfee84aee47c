/*
 * Adapts ApiModule.providesNewsManager to Dagger's Factory interface. It keeps the module and five
 * providers: the News and Search clients and the sources, cloud data and database managers. get()
 * takes a value from each in the module method's order, calls the module, and turns a null result
 * into a NullPointerException.
 */
package com.ixritec.news.di.modules;

import com.ixritec.android.client.api.News;
import com.ixritec.android.client.api.Search;
import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.SourcesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies NewsManager from the News and Search clients, the sources, cloud and database
 * managers, in the module method's parameter order.
 */
public final class ApiModule_ProvidesNewsManagerFactory implements Factory<NewsManager> {
  private final ApiModule module;

  private final Provider<News> newsApiProvider;

  private final Provider<SourcesManager> sourcesManagerProvider;

  private final Provider<CloudDataManager> cloudDataManagerProvider;

  private final Provider<DbNewsManagerInterface> dbManagerProvider;

  /**
   * The Search client is the module method's last parameter, so it is resolved last.
   */
  private final Provider<Search> searchApiProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public ApiModule_ProvidesNewsManagerFactory(ApiModule module,
      Provider<News> newsApiProvider,
      Provider<SourcesManager> sourcesManagerProvider,
      Provider<CloudDataManager> cloudDataManagerProvider,
      Provider<DbNewsManagerInterface> dbManagerProvider,
      Provider<Search> searchApiProvider) {
    this.module = module;
    this.newsApiProvider = newsApiProvider;
    this.sourcesManagerProvider = sourcesManagerProvider;
    this.cloudDataManagerProvider = cloudDataManagerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.searchApiProvider = searchApiProvider;
  }

  @Override
  public NewsManager get() {
    // The arguments run News client, sources manager, cloud data manager, database manager, then
    // Search client. The five types differ, so a swapped provider would not compile.
    NewsManager provided = module.providesNewsManager(newsApiProvider.get(),
        sourcesManagerProvider.get(), cloudDataManagerProvider.get(), dbManagerProvider.get(),
        searchApiProvider.get());
    if (provided == null) {
      // A null manager stops here instead of reaching the callers that depend on it.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewsManager> create(ApiModule module,
      Provider<News> newsApiProvider,
      Provider<SourcesManager> sourcesManagerProvider,
      Provider<CloudDataManager> cloudDataManagerProvider,
      Provider<DbNewsManagerInterface> dbManagerProvider,
      Provider<Search> searchApiProvider) {
    // Static entry point with the same arguments as the constructor.
    return new ApiModule_ProvidesNewsManagerFactory(module, newsApiProvider, sourcesManagerProvider,
        cloudDataManagerProvider, dbManagerProvider, searchApiProvider);
  }
}
