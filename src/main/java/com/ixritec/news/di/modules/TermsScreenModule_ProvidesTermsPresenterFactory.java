/*
 * Supplies TermsPresenter values by pairing a TermsScreenModule with providers for tracking,
 * configuration and remote feature configuration. Each get call reads all three providers, passes
 * their values to providesTermsPresenter and rejects a null result. There is no static proxy
 * method here, because the module method is public and can be called directly.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.terms.TermsPresenter;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsScreenModule_ProvidesTermsPresenterFactory implements Factory<TermsPresenter> {
  private final TermsScreenModule module;
  
  private final Provider<TrackingManager> trackingProvider;
  
  private final Provider<ConfigurationManager> configManagerProvider;
  
  private final Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider;
  
  /**
   * Only stores its arguments; no provider is called until get.
   */
  public TermsScreenModule_ProvidesTermsPresenterFactory(TermsScreenModule module, Provider<TrackingManager> trackingProvider, Provider<ConfigurationManager> configManagerProvider, Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    this.module = module;
    this.trackingProvider = trackingProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }
  
  public static Factory<TermsPresenter> create(TermsScreenModule module, Provider<TrackingManager> trackingProvider, Provider<ConfigurationManager> configManagerProvider, Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    return new TermsScreenModule_ProvidesTermsPresenterFactory(module, trackingProvider, configManagerProvider, remoteFeatureConfigProvider);
  }
  
  @Override
  public TermsPresenter get() {
    // The values are fetched in the module method's parameter order, tracking first; a provider
    // that throws stops the build before the presenter is created.
    TermsPresenter result = module.providesTermsPresenter(trackingProvider.get(), configManagerProvider.get(), remoteFeatureConfigProvider.get());
    // Fails with a NullPointerException carrying this message rather than injecting a null
    // presenter.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
