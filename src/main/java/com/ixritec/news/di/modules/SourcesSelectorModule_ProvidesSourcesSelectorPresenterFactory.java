/*
 * Supplies SourcesSelectorPresenter values for Dagger by pairing a SourcesSelectorModule with one
 * Provider for each of the presenter's three dependencies. Each get call pulls a value from every
 * provider and hands them to the module's providesSourcesSelectorPresenter. Nothing is cached
 * here, so each get builds through the module again. The constructor and the static create method
 * produce the same object.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.push.TopicsManager;
import com.ixritec.news.ui.sources.SourcesSelectorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SourcesSelectorModule_ProvidesSourcesSelectorPresenterFactory implements Factory<SourcesSelectorPresenter> {
  private final SourcesSelectorModule module;
  
  private final Provider<SourcesManager> sourcesManagerProvider;
  
  private final Provider<ConfigurationManager> configurationManagerProvider;
  
  private final Provider<TopicsManager> topicsManagerProvider;
  
  /**
   * Only stores the module and providers, so no dependency is resolved until get runs.
   */
  public SourcesSelectorModule_ProvidesSourcesSelectorPresenterFactory(SourcesSelectorModule module, Provider<SourcesManager> sourcesManagerProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<TopicsManager> topicsManagerProvider) {
    this.module = module;
    this.sourcesManagerProvider = sourcesManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.topicsManagerProvider = topicsManagerProvider;
  }
  
  public static Factory<SourcesSelectorPresenter> create(SourcesSelectorModule module, Provider<SourcesManager> sourcesManagerProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<TopicsManager> topicsManagerProvider) {
    return new SourcesSelectorModule_ProvidesSourcesSelectorPresenterFactory(module, sourcesManagerProvider, configurationManagerProvider, topicsManagerProvider);
  }
  
  @Override
  public SourcesSelectorPresenter get() {
    // Java evaluates the arguments left to right, so sources, configuration and topics are fetched
    // in that order; if one provider throws, later ones are not called.
    SourcesSelectorPresenter result = module.providesSourcesSelectorPresenter(sourcesManagerProvider.get(), configurationManagerProvider.get(), topicsManagerProvider.get());
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
