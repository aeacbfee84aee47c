/*
 * Produces a SourcesInteractor by resolving a SourcesManager from its provider and passing it to
 * ApiModule.providesSourcesInteractor each time get runs, failing on a null result.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.interactors.SourcesInteractor;
import com.ixritec.news.managers.SourcesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvidesSourcesInteractorFactory implements Factory<SourcesInteractor> {
  private final ApiModule module;

  /**
   * Stored unresolved; the SourcesManager is only requested inside get.
   */
  private final Provider<SourcesManager> sourcesManagerProvider;

  public ApiModule_ProvidesSourcesInteractorFactory(ApiModule module,
      Provider<SourcesManager> sourcesManagerProvider) {
    this.module = module;
    this.sourcesManagerProvider = sourcesManagerProvider;
  }

  @Override
  public SourcesInteractor get() {
    // Each call builds through the module again, so any reuse of one interactor has to come from
    // the caller.
    SourcesInteractor provided = module.providesSourcesInteractor(sourcesManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor that returns the same object typed only as
   * Factory<SourcesInteractor>.
   */
  public static Factory<SourcesInteractor> create(ApiModule module,
      Provider<SourcesManager> sourcesManagerProvider) {
    return new ApiModule_ProvidesSourcesInteractorFactory(module, sourcesManagerProvider);
  }
}
