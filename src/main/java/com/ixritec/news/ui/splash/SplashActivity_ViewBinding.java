/*
 * Sets SplashActivity's loader field to the view with id loader and clears it on unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package com.ixritec.news.ui.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.loader = Utils.findRequiredView(source, R.id.loader, "field 'loader'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target on the first unbind makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
  }
}
