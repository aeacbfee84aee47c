/*
 * Supplies TopicsManager by resolving a TrackingManager and a DbNewsManagerInterface and passing
 * both to the static MainModule.providesTopicsManager. Because that module method is static, no
 * module instance is stored and create() takes only the two providers.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.push.TopicsManager;
import com.ixritec.news.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesTopicsManagerFactory implements Factory<TopicsManager> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<DbNewsManagerInterface> dbProvider;

  public MainModule_ProvidesTopicsManagerFactory(Provider<TrackingManager> trackingManagerProvider,
      Provider<DbNewsManagerInterface> dbProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public TopicsManager get() {
    return Preconditions.checkNotNull(proxyProvidesTopicsManager(trackingManagerProvider.get(), dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicsManager> create(Provider<TrackingManager> trackingManagerProvider,
      Provider<DbNewsManagerInterface> dbProvider) {
    return new MainModule_ProvidesTopicsManagerFactory(trackingManagerProvider, dbProvider);
  }

  /**
   * Takes already-resolved dependencies so callers outside the provider graph can build a
   * TopicsManager the same way, though without the null check that get() performs.
   */
  public static TopicsManager proxyProvidesTopicsManager(TrackingManager trackingManager, DbNewsManagerInterface db) {
    return MainModule.providesTopicsManager(trackingManager, db);
  }
}
