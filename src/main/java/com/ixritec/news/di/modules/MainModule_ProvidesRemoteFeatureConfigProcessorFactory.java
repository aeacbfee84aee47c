/*
 * Supplies RemoteFeatureConfigProcessor from the static, argument-free
 * MainModule.providesRemoteFeatureConfigProcessor, wrapping the result in a null check.
 */
package com.ixritec.news.di.modules;

import com.ixritec.remoteconfig.firebase.RemoteFeatureConfigProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesRemoteFeatureConfigProcessorFactory implements Factory<RemoteFeatureConfigProcessor> {
  /**
   * The factory holds no state, so one shared instance serves every create() call.
   */
  private static final MainModule_ProvidesRemoteFeatureConfigProcessorFactory INSTANCE = new MainModule_ProvidesRemoteFeatureConfigProcessorFactory();

  @Override
  public RemoteFeatureConfigProcessor get() {
    return Preconditions.checkNotNull(proxyProvidesRemoteFeatureConfigProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteFeatureConfigProcessor> create() {
    return INSTANCE;
  }

  /**
   * Bypasses the null check that get() applies.
   */
  public static RemoteFeatureConfigProcessor proxyProvidesRemoteFeatureConfigProcessor() {
    return MainModule.providesRemoteFeatureConfigProcessor();
  }
}
