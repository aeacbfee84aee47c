/*
 * Supplies SerializerInterface from the static MainModule.providesSerializer; get() throws
 * NullPointerException if that returns null.
 */
package com.ixritec.news.di.modules;

import com.ixritec.utils.serializers.SerializerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesSerializerFactory implements Factory<SerializerInterface> {
  /**
   * The factory is stateless, so create() always returns this single instance instead of
   * allocating a new factory.
   */
  private static final MainModule_ProvidesSerializerFactory INSTANCE = new MainModule_ProvidesSerializerFactory();

  @Override
  public SerializerInterface get() {
    return Preconditions.checkNotNull(proxyProvidesSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SerializerInterface> create() {
    return INSTANCE;
  }

  public static SerializerInterface proxyProvidesSerializer() {
    return MainModule.providesSerializer();
  }
}
