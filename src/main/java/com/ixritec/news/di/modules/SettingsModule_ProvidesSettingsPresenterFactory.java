/*
 * Wraps SettingsModule's presenter method in a Factory. get() resolves the tracking manager, lets
 * the module build the presenter around its weakly held settings activity, and rejects a null
 * result.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.settings.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsModule module;

  /**
   * Queried once per get(); its value is the module method's only argument.
   */
  private final Provider<TrackingManager> trackingManagerProvider;

  public SettingsModule_ProvidesSettingsPresenterFactory(SettingsModule module,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * A null presenter from the module is turned into a NullPointerException with the message below.
   */
  @Override
  public SettingsPresenter get() {
    return
        Preconditions.checkNotNull(
            module.providesSettingsPresenter(trackingManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter> create(SettingsModule module,
      Provider<TrackingManager> trackingManagerProvider) {
    return new SettingsModule_ProvidesSettingsPresenterFactory(module, trackingManagerProvider);
  }
}
