/*
 * Fills SourcesSelectorActivity's presenter and remoteFeatureConfigProvider fields from two Dagger
 * providers. injectMembers asks each provider for an instance on every call and writes it straight
 * into the package-visible fields. The static inject methods each set a single field and can also
 * be called on their own.
 */
package com.ixritec.news.ui.sources;

import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SourcesSelectorActivity_MembersInjector implements MembersInjector<SourcesSelectorActivity> {
  private final Provider<SourcesSelectorPresenter> presenterProvider;

  private final Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider;

  public SourcesSelectorActivity_MembersInjector(Provider<SourcesSelectorPresenter> presenterProvider, Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }

  public static MembersInjector<SourcesSelectorActivity> create(Provider<SourcesSelectorPresenter> presenterProvider, Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    return new SourcesSelectorActivity_MembersInjector(presenterProvider, remoteFeatureConfigProvider);
  }

  @Override
  public void injectMembers(SourcesSelectorActivity instance) {
    // The presenter is set before the config provider. The activity needs both before
    // onViewCreated, since building source rows reads the logo URL through
    // remoteFeatureConfigProvider.
    injectPresenter(instance, presenterProvider.get());
    injectRemoteFeatureConfigProvider(instance, remoteFeatureConfigProvider.get());
  }

  public static void injectPresenter(SourcesSelectorActivity instance, SourcesSelectorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRemoteFeatureConfigProvider(SourcesSelectorActivity instance, RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
    instance.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }
}
