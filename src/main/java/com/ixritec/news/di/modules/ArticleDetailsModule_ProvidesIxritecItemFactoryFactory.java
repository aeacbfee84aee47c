/*
 * Resolves the configuration manager, date-time manager, ad item factory and image manager from
 * their providers inside get and hands them to ArticleDetailsModule.providesIxritecItemFactory.
 * Since the module reads the view's listener at call time, a get made after the view has been
 * collected throws from inside the module. Each get builds a new IxritecItemFactory, and a null
 * result raises NullPointerException.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.ui.home.recycleritems.AdItemFactory;
import com.ixritec.news.ui.home.recycleritems.IxritecItemFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IxritecItemFactory from four providers. The listener it needs comes from the view held
 * by the module, not from a provider.
 */
public final class ArticleDetailsModule_ProvidesIxritecItemFactoryFactory implements Factory<IxritecItemFactory> {
  /**
   * Holds the view reference that supplies the listener, so the item factory is tied to the screen
   * this module was built for.
   */
  private final ArticleDetailsModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<DateTimeManagerInterface> dateTimeManagerProvider;

  private final Provider<AdItemFactory> adItemFactoryProvider;

  private final Provider<ImageManager> imageManagerProvider;

  /**
   * Providers are stored unresolved; none is queried until get.
   */
  public ArticleDetailsModule_ProvidesIxritecItemFactoryFactory(ArticleDetailsModule module,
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

  @Override
  public IxritecItemFactory get() {
    // Providers are queried left to right: configuration, date-time, ad items, then images; a
    // failure in one stops the rest and the module call.
    IxritecItemFactory provided = module.providesIxritecItemFactory(configurationManagerProvider.get(), dateTimeManagerProvider.get(), adItemFactoryProvider.get(), imageManagerProvider.get());
    // A null item factory becomes a NullPointerException with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor with these five arguments.
   */
  public static Factory<IxritecItemFactory> create(ArticleDetailsModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DateTimeManagerInterface> dateTimeManagerProvider,
      Provider<AdItemFactory> adItemFactoryProvider,
      Provider<ImageManager> imageManagerProvider) {
    return new ArticleDetailsModule_ProvidesIxritecItemFactoryFactory(module, configurationManagerProvider, dateTimeManagerProvider, adItemFactoryProvider, imageManagerProvider);
  }
}
