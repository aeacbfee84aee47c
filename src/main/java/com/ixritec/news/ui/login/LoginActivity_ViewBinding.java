package com.ixritec.news.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButton;

  private View loginByEmailButton;

  private View signUpButton;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing. The description string names the bound method
    // so that failure can say what needed the view.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'loginWithFacebook'");
    loginButton = view;
    // The debouncing listener drops a click that arrives right after another, so one tap does not
    // open two dialogs or start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_email, "method 'loginByEmail'");
    loginByEmailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup, "method 'signUp'");
    signUpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind fails fast instead of detaching the listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
    loginByEmailButton.setOnClickListener(null);
    loginByEmailButton = null;
    signUpButton.setOnClickListener(null);
    signUpButton = null;
  }
}
