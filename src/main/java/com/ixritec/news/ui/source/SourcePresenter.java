/*
 * Drives a SourceView: onViewReady tracks the source screen, asks the view to load the banner for
 * the id, then renders a given source or fetches one from SourcesManager with results delivered on
 * the main thread. A fetched source or a failure reaches the view only while isViewAvailable
 * holds. unbind disposes the stored subscriptions.
 */
package com.ixritec.news.ui.source;

import com.ixritec.entities.Source;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseNewsPresenter;
import com.ixritec.tracking.events.NewsEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SourcePresenter extends BaseNewsPresenter<SourceView> {

  private final SourcesManager sourcesManager;
  Disposable sourceRequest;
  Disposable newsRequest;
  private final NewsManager newsManager;
  private final TrackingManager tracking;

  public SourcePresenter(SourceView view,
      SourcesManager sourcesManager,
      NewsManager newsManager, TrackingManager tracking) {
    super(view);
    this.sourcesManager = sourcesManager;
    this.newsManager = newsManager;
    this.tracking = tracking;
  }

  /**
   * The response may arrive after the view has gone, so rendering is guarded.
   */
  private void onSourceReceived(Source source) throws Exception {
    if (isViewAvailable()) {
      handleSourceRendering(source);
    }
  }

  private void fetchSourceDetails(String sourceId) {
    // The subscription is kept so unbind can dispose it; a second fetch overwrites the reference.
    sourceRequest = sourcesManager.getSource(sourceId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onSourceReceived, this::onSourceFailed);
  }

  private void onSourceFailed(Throwable throwable) throws Exception {
    if (isViewAvailable()) {
      getView().showErrorOccurredRetry();
    }
  }

  private void handleSourceRendering(Source source) {
    getView().renderSourceDetails(source);
  }

  private void loadSourceHero(String sourceId) {
    getView().loadSourceHeroBanner(sourceId);
  }

  public void onViewReady(String sourceId, Source source) {
    tracking.track(new NewsEvents.SourceScreenEvent(sourceId));
    loadSourceHero(sourceId);
    // The source is null on a fresh start, or when state was saved before details arrived.
    if (source == null) {
      fetchSourceDetails(sourceId);
    } else {
      // A saved source renders at once, with no availability check, since this runs synchronously
      // from the view's onCreate.
      handleSourceRendering(source);
    }
  }

  @Override public void unbind() {
    dispose(sourceRequest);
    dispose(newsRequest);
  }
}
