package com.ixritec.news.ui.sources;

import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import f.a;

/**
 * Fills the activity's presenter and config provider fields. This runs from inject in onCreate,
 * before presenter.onViewCreated reads them.
 */
public final class SourcesSelectorActivity_MembersInjector implements a<SourcesSelectorActivity> {
  private final h.a.a<SourcesSelectorPresenter> presenterProvider;

  private final h.a.a<RemoteFeatureConfigProvider> remoteFeatureConfigProvider;

  public SourcesSelectorActivity_MembersInjector(h.a.a<SourcesSelectorPresenter> presenterProvider, h.a.a<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }

  public static a<SourcesSelectorActivity> create(h.a.a<SourcesSelectorPresenter> presenterProvider, h.a.a<RemoteFeatureConfigProvider> remoteFeatureConfigProvider) {
    return new SourcesSelectorActivity_MembersInjector(presenterProvider, remoteFeatureConfigProvider);
  }

  @Override
  public void injectMembers(SourcesSelectorActivity instance) {
    // Each injection asks the providers again. Whether the same instance returns depends on how
    // they are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectRemoteFeatureConfigProvider(instance, remoteFeatureConfigProvider.get());
  }

  /**
   * These write the fields directly, so the fields must stay non-private and non-final.
   */
  public static void injectPresenter(SourcesSelectorActivity instance, SourcesSelectorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRemoteFeatureConfigProvider(SourcesSelectorActivity instance, RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
    instance.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
  }
}
