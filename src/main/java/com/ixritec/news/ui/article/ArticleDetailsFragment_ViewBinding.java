/*
 * Connects ArticleDetailsFragment to its layout with Butter Knife. The constructor looks up the
 * details RecyclerView and the retry button in the source view and attaches a click listener.
 * unbind reverses every assignment and may run only once.
 */
package com.ixritec.news.ui.article;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixritec.news.R;

/**
 * Binds the article list and retry button, and routes retry clicks to onRetryClicked.
 */
public class ArticleDetailsFragment_ViewBinding implements Unbinder {
  private ArticleDetailsFragment target;

  /**
   * Keeps the retry button view so that unbind can detach its click listener after the fragment
   * field is cleared.
   */
  private View view7f0a01b3;

  @UiThread
  public ArticleDetailsFragment_ViewBinding(final ArticleDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.detailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.article_details, "field 'detailsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onRetryClicked'");
    target.retryButton = Utils.castView(view, R.id.retry_button, "field 'retryButton'", Button.class);
    view7f0a01b3 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onRetryClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsFragment target = this.target;
    // target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsRecyclerView = null;
    target.retryButton = null;

    view7f0a01b3.setOnClickListener(null);
    view7f0a01b3 = null;
  }
}
