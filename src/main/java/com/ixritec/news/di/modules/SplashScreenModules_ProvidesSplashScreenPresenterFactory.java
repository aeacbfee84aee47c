/*
 * Supplies SplashScreenPresenter values for injection by holding a SplashScreenModules instance
 * and eleven providers, one for each presenter dependency other than the view. get resolves every
 * provider and passes the results to providesSplashScreenPresenter, which adds the module's weakly
 * held view. proxyProvidesSplashScreenPresenter makes the same module call with values the caller
 * has already resolved. No field changes after construction and nothing is cached, so each get
 * calls all eleven providers once and builds a new presenter through the module.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.managers.MigrationManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.ReferrerManager;
import com.ixritec.news.managers.SecManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.news.ui.splash.SplashScreenPresenter;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenModules_ProvidesSplashScreenPresenterFactory implements Factory<SplashScreenPresenter> {
  private final SplashScreenModules module;
  
  /**
   * Feeds the sourcesManager parameter; the field names here differ from the module's parameter
   * names but are matched by position in get.
   */
  private final Provider<SourcesManager> srcManagerProvider;
  
  private final Provider<ConfigurationManager> configManagerProvider;
  
  private final Provider<ReferrerManager> referrerManagerProvider;
  
  private final Provider<NewsManager> newsManagerProvider;
  
  private final Provider<DeepLinkManager> deepLinkManagerProvider;
  
  /**
   * Feeds the module's cri parameter.
   */
  private final Provider<CrashReportingInterface> crashReportingProvider;
  
  private final Provider<SecManager> secManagerProvider;
  
  private final Provider<TrackingManager> trackingManagerProvider;
  
  private final Provider<MigrationManager> migrationManagerProvider;
  
  /**
   * Feeds the module's remoteFeatureConfigProvider parameter, which is a dependency value and not
   * itself a Provider.
   */
  private final Provider<RemoteFeatureConfigProvider> remoteConfigProvider;
  
  private final Provider<CloudDataManager> cloudDataManagerProvider;
  
  /**
   * All eleven Provider types are distinct, so passing two of them in the wrong positions is a
   * compile error rather than a silent miswiring.
   */
  public SplashScreenModules_ProvidesSplashScreenPresenterFactory(SplashScreenModules module, Provider<SourcesManager> srcManagerProvider, Provider<ConfigurationManager> configManagerProvider, Provider<ReferrerManager> referrerManagerProvider, Provider<NewsManager> newsManagerProvider, Provider<DeepLinkManager> deepLinkManagerProvider, Provider<CrashReportingInterface> crashReportingProvider, Provider<SecManager> secManagerProvider, Provider<TrackingManager> trackingManagerProvider, Provider<MigrationManager> migrationManagerProvider, Provider<RemoteFeatureConfigProvider> remoteConfigProvider, Provider<CloudDataManager> cloudDataManagerProvider) {
    this.module = module;
    this.srcManagerProvider = srcManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.referrerManagerProvider = referrerManagerProvider;
    this.newsManagerProvider = newsManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.crashReportingProvider = crashReportingProvider;
    this.secManagerProvider = secManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.cloudDataManagerProvider = cloudDataManagerProvider;
  }
  
  /**
   * Equivalent to the constructor; it only narrows the return type to Factory.
   */
  public static Factory<SplashScreenPresenter> create(SplashScreenModules module, Provider<SourcesManager> srcManagerProvider, Provider<ConfigurationManager> configManagerProvider, Provider<ReferrerManager> referrerManagerProvider, Provider<NewsManager> newsManagerProvider, Provider<DeepLinkManager> deepLinkManagerProvider, Provider<CrashReportingInterface> crashReportingProvider, Provider<SecManager> secManagerProvider, Provider<TrackingManager> trackingManagerProvider, Provider<MigrationManager> migrationManagerProvider, Provider<RemoteFeatureConfigProvider> remoteConfigProvider, Provider<CloudDataManager> cloudDataManagerProvider) {
    return new SplashScreenModules_ProvidesSplashScreenPresenterFactory(module, srcManagerProvider, configManagerProvider, referrerManagerProvider, newsManagerProvider, deepLinkManagerProvider, crashReportingProvider, secManagerProvider, trackingManagerProvider, migrationManagerProvider, remoteConfigProvider, cloudDataManagerProvider);
  }
  
  /**
   * Lets callers outside this package reach the package-private module method. Unlike get, it does
   * not check for null, so a null presenter from the module is passed straight back.
   */
  public static SplashScreenPresenter proxyProvidesSplashScreenPresenter(SplashScreenModules instance, SourcesManager sourcesManager, ConfigurationManager configurationManager, ReferrerManager referrerManager, NewsManager newsManager, DeepLinkManager deepLinkManager, CrashReportingInterface cri, SecManager secManager, TrackingManager trackingManager, MigrationManager migrationManager, RemoteFeatureConfigProvider remoteFeatureConfigProvider, CloudDataManager cloudDataManager) {
    return instance.providesSplashScreenPresenter(sourcesManager, configurationManager, referrerManager, newsManager, deepLinkManager, cri, secManager, trackingManager, migrationManager, remoteFeatureConfigProvider, cloudDataManager);
  }
  
  @Override
  public SplashScreenPresenter get() {
    // The arguments are resolved left to right, from sources through cloud data; if any provider
    // throws, the later providers are not called and no presenter is built.
    SplashScreenPresenter result = module.providesSplashScreenPresenter(srcManagerProvider.get(), configManagerProvider.get(), referrerManagerProvider.get(), newsManagerProvider.get(), deepLinkManagerProvider.get(), crashReportingProvider.get(), secManagerProvider.get(), trackingManagerProvider.get(), migrationManagerProvider.get(), remoteConfigProvider.get(), cloudDataManagerProvider.get());
    // Turns a null result into a NullPointerException with this message, so an injection site
    // never receives a null presenter.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
