/*
 * Supplies the dependencies of ArticleDetailsFragment for Dagger. The constructor or create stores
 * six providers. injectMembers asks each provider for an instance and writes it into the matching
 * fragment field through the static inject methods. The fragment fields must be assignable from
 * this package, because every assignment is direct. Nothing is checked for null, so whatever a
 * provider returns is stored as it is.
 */
package com.ixritec.news.ui.article;

import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.tracking.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailsFragment_MembersInjector implements MembersInjector<ArticleDetailsFragment> {
  /**
   * There is one provider per fragment field. All six are final and set once, so the same
   * providers serve every fragment this injector fills.
   */
  private final Provider<ArticleDetailsPresenter> presenterProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<DateTimeManagerInterface> dateTimeManagerProvider;

  private final Provider<TextManager> textManagerProvider;

  public ArticleDetailsFragment_MembersInjector(Provider<ArticleDetailsPresenter> presenterProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AdManager> adManagerProvider, Provider<ImageManager> imageManagerProvider,
      Provider<DateTimeManagerInterface> dateTimeManagerProvider,
      Provider<TextManager> textManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.textManagerProvider = textManagerProvider;
  }

  /**
   * Returns a new injector around the given providers. It keeps no cache, so each call builds a
   * separate injector.
   */
  public static MembersInjector<ArticleDetailsFragment> create(
      Provider<ArticleDetailsPresenter> presenterProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AdManager> adManagerProvider, Provider<ImageManager> imageManagerProvider,
      Provider<DateTimeManagerInterface> dateTimeManagerProvider,
      Provider<TextManager> textManagerProvider) {
    return new ArticleDetailsFragment_MembersInjector(presenterProvider, trackingManagerProvider, adManagerProvider, imageManagerProvider, dateTimeManagerProvider, textManagerProvider);
  }

  @Override
  public void injectMembers(ArticleDetailsFragment instance) {
    // Each get() is called once per injection, in this fixed order. Whether two fragments share an
    // instance depends on how each binding is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectImageManager(instance, imageManagerProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectTextManager(instance, textManagerProvider.get());
  }

  /**
   * Each static inject method sets a single field and leaves the others untouched, so a caller can
   * set one dependency alone without a full injection.
   */
  public static void injectPresenter(ArticleDetailsFragment instance,
      ArticleDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTrackingManager(ArticleDetailsFragment instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectAdManager(ArticleDetailsFragment instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectImageManager(ArticleDetailsFragment instance,
      ImageManager imageManager) {
    instance.imageManager = imageManager;
  }

  public static void injectDateTimeManager(ArticleDetailsFragment instance,
      DateTimeManagerInterface dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }

  public static void injectTextManager(ArticleDetailsFragment instance, TextManager textManager) {
    instance.textManager = textManager;
  }
}
