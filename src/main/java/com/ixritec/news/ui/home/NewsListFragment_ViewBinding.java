/*
 * Binds NewsListFragment's swipeRefreshLayout and recyclerView fields to views looked up by id in
 * the inflated layout, failing if either view is missing or of the wrong type; unbind sets both
 * fields back to null.
 */
package com.ixritec.news.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  @UiThread
  public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newsitem_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsListFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
