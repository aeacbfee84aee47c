/*
 * Adapts ApiModule.providesLinksCreator to Dagger's Factory interface. On each get() it passes the
 * app and remote config providers' values to the module and rejects a null result with a
 * NullPointerException.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.deeplink.DynamicLinkCreator;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the share-link creator; every get() calls the module again.
 */
public final class ApiModule_ProvidesLinksCreatorFactory implements Factory<DynamicLinkCreator> {
  private final ApiModule module;

  /**
   * Asked for a value on each get() and handed to the module along with the remote config.
   */
  private final Provider<NewsAppInterface> appProvider;

  private final Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider;

  public ApiModule_ProvidesLinksCreatorFactory(ApiModule module,
      Provider<NewsAppInterface> appProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }

  @Override
  public DynamicLinkCreator get() {
    // Both providers are resolved, app first, before the module runs.
    DynamicLinkCreator provided = module.providesLinksCreator(appProvider.get(),
        remoteFeatureConfigProvider.get());
    if (provided == null) {
      // A null creator fails here rather than at a later share.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DynamicLinkCreator> create(ApiModule module,
      Provider<NewsAppInterface> appProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    // Static entry point with the same arguments as the constructor.
    return new ApiModule_ProvidesLinksCreatorFactory(module, appProvider,
        remoteFeatureConfigProvider);
  }
}
