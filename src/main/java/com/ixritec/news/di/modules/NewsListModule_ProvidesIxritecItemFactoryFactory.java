/*
 * Lets a dependency graph ask NewsListModule for an IxritecItemFactory on demand. The constructor
 * only stores the module and four providers. get() pulls one value from each provider, hands them
 * to the module method and rejects a null result. create() returns the same object typed as the
 * Factory interface, so callers need not name this class.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.ui.home.recycleritems.AdItemFactory;
import com.ixritec.news.ui.home.recycleritems.IxritecItemFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NewsListModule's item factory. It holds only providers and no built instance, so every
 * get() call builds a new IxritecItemFactory from whatever the four providers return at that
 * moment.
 */
public final class NewsListModule_ProvidesIxritecItemFactoryFactory implements Factory<IxritecItemFactory> {
  /**
   * Module whose providesIxritecItemFactory method does the actual construction; it is called
   * again on every get().
   */
  private final NewsListModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<DateTimeManagerInterface> dateTimeManagerProvider;

  private final Provider<AdItemFactory> adItemFactoryProvider;

  private final Provider<ImageManager> imageManagerProvider;

  public NewsListModule_ProvidesIxritecItemFactoryFactory(NewsListModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DateTimeManagerInterface> dateTimeManagerProvider,
      Provider<AdItemFactory> adItemFactoryProvider,
      Provider<ImageManager> imageManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.adItemFactoryProvider = adItemFactoryProvider;
    this.imageManagerProvider = imageManagerProvider;
  }

  /**
   * Java evaluates the four provider calls left to right, so configuration, date-time, ad item
   * factory and image manager are fetched in that order. If one throws, the later providers are
   * never asked and the module is not reached. A null from the module makes checkNotNull throw a
   * NullPointerException with the message below.
   */
  @Override
  public IxritecItemFactory get() {
    return
        Preconditions.checkNotNull(
            module.providesIxritecItemFactory(
                configurationManagerProvider.get(),
                dateTimeManagerProvider.get(),
                adItemFactoryProvider.get(),
                imageManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is validated here, so a null provider is only noticed when get() calls it.
   */
  public static Factory<IxritecItemFactory> create(NewsListModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DateTimeManagerInterface> dateTimeManagerProvider,
      Provider<AdItemFactory> adItemFactoryProvider,
      Provider<ImageManager> imageManagerProvider) {
    return new NewsListModule_ProvidesIxritecItemFactoryFactory(module, configurationManagerProvider, dateTimeManagerProvider, adItemFactoryProvider, imageManagerProvider);
  }
}
