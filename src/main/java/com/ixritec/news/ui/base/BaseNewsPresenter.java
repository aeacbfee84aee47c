/*
 * Base for presenters that hold their view through a WeakReference, which does not keep a closed
 * screen in memory. The view counts as active while the reference is set and isFinishing reports
 * false. That check backs canRender, isViewAvailable and the two stream filters, one for RxJava 1
 * (Func1) and one for RxJava 2 (Predicate). Helpers dispose or unsubscribe only live
 * subscriptions, and subclasses define unbind.
 */
package com.ixritec.news.ui.base;

import com.ixritec.news.BuildConfig;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.functions.Func1;

public abstract class BaseNewsPresenter<V extends NewsView> {

  protected WeakReference<V> view;

  public BaseNewsPresenter(V view) {
    this.view = new WeakReference<>(view);
  }


  /**
   * Returns a boxed Boolean and ignores the stream item to fit Func1<T, Boolean>;
   * isViewActiveSafely declares throws Exception to fit Predicate.test.
   */
  private Boolean isViewActive(Object o) {
    return getView() != null && !getView().isFinishing();
  }

  private boolean isViewActiveSafely(Object o) throws Exception {
    return getView() != null && !getView().isFinishing();
  }

  protected boolean canRender() {
    return !isViewDestroyed() && !getView().isFinishing();
  }

  protected void dispose(Disposable disposable) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  protected <T> Func1<T, Boolean> filterInactiveView() {
    return this::isViewActive;
  }

  protected <T> Predicate<T> filterInactiveViewPredicate() {
    return this::isViewActiveSafely;
  }

  public V getView() {
    return view.get();
  }

  protected boolean isMultiCountry() {
    return BuildConfig.MULTI_COUNTRY;
  }

  protected boolean isSubscribed(Subscription subscription) {
    return subscription != null && !subscription.isUnsubscribed();
  }

  protected boolean isViewAvailable() {
    return view.get() != null && !view.get().isFinishing();
  }

  protected boolean isViewDestroyed() {
    return view.get() == null;
  }

  protected void unsubscribe(Subscription subscription) {
    if (isSubscribed(subscription)) {
      subscription.unsubscribe();
    }
  }

  public abstract void unbind();

}
