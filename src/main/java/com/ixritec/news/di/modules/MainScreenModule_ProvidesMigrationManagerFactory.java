/*
 * Supplies MigrationManager: get() resolves NewsAppInterface from its provider and routes it
 * through the static proxyProvidesMigrationManager to the package-private providesMigrationManager
 * of the held MainScreenModule, which builds the manager from the app's context.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.managers.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvidesMigrationManagerFactory implements Factory<MigrationManager> {
  private final MainScreenModule module;

  private final Provider<NewsAppInterface> newsAppInterfaceProvider;

  public MainScreenModule_ProvidesMigrationManagerFactory(MainScreenModule module,
      Provider<NewsAppInterface> newsAppInterfaceProvider) {
    this.module = module;
    this.newsAppInterfaceProvider = newsAppInterfaceProvider;
  }

  @Override
  public MigrationManager get() {
    // Each call goes to the module, which constructs a new MigrationManager from nai.getContext();
    // a null result throws NullPointerException.
    return Preconditions.checkNotNull(proxyProvidesMigrationManager(module, newsAppInterfaceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MigrationManager> create(MainScreenModule module,
      Provider<NewsAppInterface> newsAppInterfaceProvider) {
    return new MainScreenModule_ProvidesMigrationManagerFactory(module, newsAppInterfaceProvider);
  }

  /**
   * Takes the module instance explicitly, so code in this package can invoke the non-public module
   * method without a provider and without the null check.
   */
  public static MigrationManager proxyProvidesMigrationManager(MainScreenModule instance, NewsAppInterface nai) {
    return instance.providesMigrationManager(nai);
  }
}
