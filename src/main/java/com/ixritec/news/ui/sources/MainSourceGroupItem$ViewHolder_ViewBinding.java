/*
 * Connects a MainSourceGroupItem.ViewHolder to its row: the constructor finds the title and icon
 * views in the given row view and stores them on the holder, and unbind clears both references
 * again.
 */
package com.ixritec.news.ui.sources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class MainSourceGroupItem$ViewHolder_ViewBinding implements Unbinder {
  private MainSourceGroupItem.ViewHolder target;

  public MainSourceGroupItem$ViewHolder_ViewBinding(MainSourceGroupItem.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.source_group_title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainSourceGroupItem.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
  }
}
