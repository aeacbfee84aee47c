/*
 * Exposes SearchModule's item factory method as a Factory. It takes the same four inputs and
 * yields the same IxritecItemFactory as the NewsListModule wrapper, but the search module supplies
 * the search view's listener. The constructor stores references only. get() resolves the four
 * providers in order, calls the module and null-checks the result.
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

public final class SearchModule_ProvidesIxritecItemFactoryFactory implements Factory<IxritecItemFactory> {
  /**
   * Search module whose method reads its weakly held view on every get(), so the view must be
   * alive whenever get() runs.
   */
  private final SearchModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<DateTimeManagerInterface> dateTimeManagerProvider;

  private final Provider<AdItemFactory> adItemFactoryProvider;

  private final Provider<ImageManager> imageManagerProvider;

  public SearchModule_ProvidesIxritecItemFactoryFactory(SearchModule module,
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
   * Lookups run left to right: configuration, date-time, ad item factory, image manager; a
   * throwing provider skips the rest. A null result from the module makes checkNotNull throw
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
   * Static shortcut around the constructor that hides the concrete class behind the Factory
   * interface.
   */
  public static Factory<IxritecItemFactory> create(SearchModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DateTimeManagerInterface> dateTimeManagerProvider,
      Provider<AdItemFactory> adItemFactoryProvider,
      Provider<ImageManager> imageManagerProvider) {
    return new SearchModule_ProvidesIxritecItemFactoryFactory(module, configurationManagerProvider, dateTimeManagerProvider, adItemFactoryProvider, imageManagerProvider);
  }
}
