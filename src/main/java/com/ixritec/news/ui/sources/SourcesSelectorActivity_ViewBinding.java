/*
 * Attaches SourcesSelectorActivity's views and click handlers. The constructor finds each required
 * view in the given root, which defaults to the window's decor view, and stores it on the
 * activity. Taps on the save and retry buttons are routed to onSaveClicked and onRetryClicked.
 * unbind reverses all of this: it nulls the activity's fields, removes both click listeners and
 * refuses a second call.
 */
package com.ixritec.news.ui.sources;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class SourcesSelectorActivity_ViewBinding implements Unbinder {
  private SourcesSelectorActivity target;

  /**
   * The save and retry views are also kept here so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View view7f0a01be;

  private View view7f0a01b3;

  public SourcesSelectorActivity_ViewBinding(SourcesSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SourcesSelectorActivity_ViewBinding(final SourcesSelectorActivity target, View source) {
    this.target = target;

    View view;
    target.sourcesRecycler = Utils.findRequiredViewAsType(source, R.id.sources_recycler, "field 'sourcesRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_sources, "field 'saveSources' and method 'onSaveClicked'");
    target.saveSources = view;
    view7f0a01be = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's handling
    // has settled, so a quick double tap calls onSaveClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onRetryClicked'");
    target.retryButton = view;
    view7f0a01b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClicked();
      }
    });
    target.noSourcesAvailable = Utils.findRequiredView(source, R.id.no_sources_available, "field 'noSourcesAvailable'");
  }

  @Override
  public void unbind() {
    SourcesSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourcesRecycler = null;
    target.saveSources = null;
    target.toolbar = null;
    target.retryButton = null;
    target.noSourcesAvailable = null;

    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
    view7f0a01b3.setOnClickListener(null);
    view7f0a01b3 = null;
  }
}
