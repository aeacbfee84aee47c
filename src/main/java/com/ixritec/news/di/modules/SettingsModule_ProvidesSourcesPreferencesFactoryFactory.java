/*
 * Wraps SettingsModule's preferences factory method in a Factory. Each get() resolves the sources
 * manager, lets the module combine it with its weakly held settings activity, and rejects a null
 * result. Nothing is cached between calls.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.ui.settings.views.NewsPreferencesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesSourcesPreferencesFactoryFactory implements Factory<NewsPreferencesFactory> {
  private final SettingsModule module;

  /**
   * Its value is the module method's only argument, fetched anew on each get().
   */
  private final Provider<SourcesManager> sourcesManagerProvider;

  public SettingsModule_ProvidesSourcesPreferencesFactoryFactory(SettingsModule module,
      Provider<SourcesManager> sourcesManagerProvider) {
    this.module = module;
    this.sourcesManagerProvider = sourcesManagerProvider;
  }

  /**
   * checkNotNull throws NullPointerException with the message below if the module returns null, so
   * callers never receive null.
   */
  @Override
  public NewsPreferencesFactory get() {
    return
        Preconditions.checkNotNull(
            module.providesSourcesPreferencesFactory(sourcesManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsPreferencesFactory> create(SettingsModule module,
      Provider<SourcesManager> sourcesManagerProvider) {
    return new SettingsModule_ProvidesSourcesPreferencesFactoryFactory(module, sourcesManagerProvider);
  }
}
