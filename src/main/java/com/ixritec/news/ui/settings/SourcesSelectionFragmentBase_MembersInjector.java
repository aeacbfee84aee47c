/*
 * Dagger members injector for the sources dialog: create wraps two providers, and injectMembers
 * takes one instance from each and assigns it to the fragment's package-private fields. The dialog
 * triggers this in onAttach, before populateRecyclerView reads the remote config and before
 * closing hands the sources manager to the base class. Each static inject method sets one field on
 * its own.
 */
package com.ixritec.news.ui.settings;

import com.ixritec.news.managers.SourcesManager;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SourcesSelectionFragmentBase_MembersInjector implements MembersInjector<SourcesSelectionFragmentBase> {
  private final Provider<SourcesManager> sourcesManagerProvider;

  private final Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider;

  public SourcesSelectionFragmentBase_MembersInjector(
      Provider<SourcesManager> sourcesManagerProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    this.sourcesManagerProvider = sourcesManagerProvider;
    this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }

  public static MembersInjector<SourcesSelectionFragmentBase> create(
      Provider<SourcesManager> sourcesManagerProvider,
      Provider<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    return new SourcesSelectionFragmentBase_MembersInjector(
        sourcesManagerProvider, remoteFeatureConfigProvider);
  }

  @Override
  public void injectMembers(SourcesSelectionFragmentBase instance) {
    injectSourcesManager(instance, sourcesManagerProvider.get());
    // Both providers are asked again on every injectMembers call, so scoping decides whether
    // instances are shared.
    injectRemoteFeatureConfigProvider(instance, remoteFeatureConfigProvider.get());
  }

  public static void injectSourcesManager(
      SourcesSelectionFragmentBase instance, SourcesManager sourcesManager) {
    instance.sourcesManager = sourcesManager;
  }

  public static void injectRemoteFeatureConfigProvider(
      SourcesSelectionFragmentBase instance,
      RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
    instance.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }
}
