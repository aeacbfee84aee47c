/*
 * Turns NotificationsModule's provides-method into a Factory, so the NotificationsManager and its
 * seven inputs are resolved only when get() is called. The constructor keeps the module and
 * providers as given. get() draws one value from each provider, in the order the module method
 * declares its parameters, and passes the result through a null check. No result is stored, so
 * repeated get() calls go back to the module each time.
 */
package com.ixritec.news.di.modules;

import android.content.Context;

import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.push.NotificationsManager;
import com.ixritec.utils.storage.LocalStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvidesNotificationsManagerFactory implements Factory<NotificationsManager> {
  /**
   * Stateless module whose method simply constructs the manager from the seven resolved values.
   */
  private final NotificationsModule module;

  /**
   * Yields the Android Context that becomes the first argument of the NotificationsManager
   * constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SourcesManager> sourcesManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<LocalStorageManager> localStorageProvider;

  private final Provider<DbNewsManagerInterface> dbProvider;

  public NotificationsModule_ProvidesNotificationsManagerFactory(NotificationsModule module,
      Provider<Context> contextProvider,
      Provider<SourcesManager> sourcesManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<LocalStorageManager> localStorageProvider,
      Provider<DbNewsManagerInterface> dbProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sourcesManagerProvider = sourcesManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.localStorageProvider = localStorageProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Java evaluates the arguments left to right: context, sources, deep link, image, configuration,
   * local storage, then database. A throwing provider stops the remaining lookups. A null from the
   * module makes checkNotNull throw NullPointerException with the message below instead of
   * returning null.
   */
  @Override
  public NotificationsManager get() {
    return
        Preconditions.checkNotNull(
            module.providesNotificationsManager(
                contextProvider.get(),
                sourcesManagerProvider.get(),
                deepLinkManagerProvider.get(),
                imageManagerProvider.get(),
                configManagerProvider.get(),
                localStorageProvider.get(),
                dbProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut returning the Factory interface type; like the constructor, it checks none of
   * its arguments.
   */
  public static Factory<NotificationsManager> create(NotificationsModule module,
      Provider<Context> contextProvider,
      Provider<SourcesManager> sourcesManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<LocalStorageManager> localStorageProvider,
      Provider<DbNewsManagerInterface> dbProvider) {
    return new NotificationsModule_ProvidesNotificationsManagerFactory(module, contextProvider, sourcesManagerProvider, deepLinkManagerProvider, imageManagerProvider, configManagerProvider, localStorageProvider, dbProvider);
  }
}
