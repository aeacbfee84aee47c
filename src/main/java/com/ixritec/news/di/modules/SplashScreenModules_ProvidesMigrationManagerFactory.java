/*
 * Supplies MigrationManager values by calling SplashScreenModules.providesMigrationManager with
 * the NewsAppInterface that its provider returns on each get call. proxyProvidesMigrationManager
 * makes the same call on a given module and app, giving code outside the package a way to reach
 * the package-private method.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.managers.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenModules_ProvidesMigrationManagerFactory implements Factory<MigrationManager> {
  private final SplashScreenModules module;
  
  private final Provider<NewsAppInterface> newsAppInterfaceProvider;
  
  public SplashScreenModules_ProvidesMigrationManagerFactory(SplashScreenModules module, Provider<NewsAppInterface> newsAppInterfaceProvider) {
    this.module = module;
    this.newsAppInterfaceProvider = newsAppInterfaceProvider;
  }
  
  public static Factory<MigrationManager> create(SplashScreenModules module, Provider<NewsAppInterface> newsAppInterfaceProvider) {
    return new SplashScreenModules_ProvidesMigrationManagerFactory(module, newsAppInterfaceProvider);
  }
  
  /**
   * Skips the null check that get applies, so a null from the module is returned as-is.
   */
  public static MigrationManager proxyProvidesMigrationManager(SplashScreenModules instance, NewsAppInterface newsApp) {
    return instance.providesMigrationManager(newsApp);
  }
  
  @Override
  public MigrationManager get() {
    MigrationManager result = module.providesMigrationManager(newsAppInterfaceProvider.get());
    // Rejects a null manager with a NullPointerException before it can be injected.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
