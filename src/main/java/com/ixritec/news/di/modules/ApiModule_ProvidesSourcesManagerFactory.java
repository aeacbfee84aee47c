/*
 * Assembles a SourcesManager from five dependencies: the Sources API client, local storage,
 * configuration, crash reporting and the database manager. The providers are kept at construction
 * and only queried inside get, so every get call resolves all five again and calls
 * ApiModule.providesSourcesManager again. A null result is rejected with a NullPointerException,
 * so callers of get never receive null.
 */
package com.ixritec.news.di.modules;

import com.ixritec.android.client.api.Sources;
import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.utils.storage.LocalStorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvidesSourcesManagerFactory implements Factory<SourcesManager> {
  private final ApiModule module;

  private final Provider<Sources> sourcesApiClientProvider;

  private final Provider<LocalStorageManager> localStorageManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<CrashReportingInterface> crashReportingInterfaceProvider;

  private final Provider<DbNewsManagerInterface> dbManagerProvider;

  /**
   * Each provider is stored as given; because their type parameters all differ, passing two of
   * them in swapped positions does not compile.
   */
  public ApiModule_ProvidesSourcesManagerFactory(ApiModule module,
      Provider<Sources> sourcesApiClientProvider,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CrashReportingInterface> crashReportingInterfaceProvider,
      Provider<DbNewsManagerInterface> dbManagerProvider) {
    this.module = module;
    this.sourcesApiClientProvider = sourcesApiClientProvider;
    this.localStorageManagerProvider = localStorageManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.crashReportingInterfaceProvider = crashReportingInterfaceProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public SourcesManager get() {
    // Arguments are evaluated left to right, so the providers are asked in the order sources,
    // storage, configuration, crash reporting, database; if one throws, the later ones are not
    // resolved and the module method does not run.
    SourcesManager provided = module.providesSourcesManager(sourcesApiClientProvider.get(),
        localStorageManagerProvider.get(), configurationManagerProvider.get(),
        crashReportingInterfaceProvider.get(), dbManagerProvider.get());
    // Turns a null from the module into a NullPointerException with a fixed message, so the
    // failure shows up here rather than at the point of use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor with these six arguments, but the result is typed as
   * Factory<SourcesManager>.
   */
  public static Factory<SourcesManager> create(ApiModule module,
      Provider<Sources> sourcesApiClientProvider,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CrashReportingInterface> crashReportingInterfaceProvider,
      Provider<DbNewsManagerInterface> dbManagerProvider) {
    return new ApiModule_ProvidesSourcesManagerFactory(module, sourcesApiClientProvider,
        localStorageManagerProvider, configurationManagerProvider, crashReportingInterfaceProvider,
        dbManagerProvider);
  }
}
