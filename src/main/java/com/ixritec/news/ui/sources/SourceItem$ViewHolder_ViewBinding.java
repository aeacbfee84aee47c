/*
 * Connects a SourceItem.ViewHolder to its row layout: the constructor finds the title, add and
 * remove buttons, logo and selected background inside the row view and stores them on the holder.
 * unbind drops all five references and throws if called twice.
 */
package com.ixritec.news.ui.sources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class SourceItem$ViewHolder_ViewBinding implements Unbinder {
  private SourceItem.ViewHolder target;

  public SourceItem$ViewHolder_ViewBinding(SourceItem.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.source_title, "field 'title'", TextView.class);
    // remove, add and bgSelected are looked up as plain views because the holder only toggles
    // their visibility.
    target.remove = Utils.findRequiredView(source, R.id.remove_source, "field 'remove'");
    target.add = Utils.findRequiredView(source, R.id.add_source, "field 'add'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.source_logo, "field 'logo'", ImageView.class);
    target.bgSelected = Utils.findRequiredView(source, R.id.selected_source_bg, "field 'bgSelected'");
  }

  @Override
  public void unbind() {
    SourceItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.remove = null;
    target.add = null;
    target.logo = null;
    target.bgSelected = null;
  }
}
