/*
 * Ad listener base that holds its parent only through a WeakReference, for subclasses to read.
 */
package com.ixritec.news.ui.base;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;

public class NewsAdListener<T> extends AdListener {

  protected final WeakReference<T> parent;

  public NewsAdListener(T parent) {
    this.parent = new WeakReference<>(parent);
  }

}
