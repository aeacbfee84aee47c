package com.ixritec.news.di.modules;

import com.ixritec.news.managers.ImageManager;

import dagger.internal.Factory;

/**
 * Supplies ImageManager. The module method takes no dependency, so every get() calls it with no
 * argument.
 */
public final class ApiModule_ProvidesImageManagerFactory implements Factory<ImageManager> {
  private final ApiModule module;

  public ApiModule_ProvidesImageManagerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ImageManager get() {
    ImageManager provided = module.providesImageManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImageManager> create(ApiModule module) {
    return new ApiModule_ProvidesImageManagerFactory(module);
  }
}
