/*
 * Dagger members injector that sets GalleryActivity.presenter from a provider. It writes the field
 * directly, which requires that field to be non-private and in this package.
 */
package com.ixritec.news.ui.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<GalleryPresenter> presenterProvider;

  public GalleryActivity_MembersInjector(Provider<GalleryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryActivity> create(Provider<GalleryPresenter> presenterProvider) {
    return new GalleryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    // Takes a value from the provider on each injection; whether that is a new instance depends on
    // the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GalleryActivity instance, GalleryPresenter presenter) {
    instance.presenter = presenter;
  }
}
