/*
 * Connects a SourceItem.ViewHolder's logo, sourceTitle and sourceSelected fields to the views with
 * ids source_logo, source_title and source_selected. unbind nulls all three and the target.
 */
package com.ixritec.news.ui.settings.recycleritems;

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

    target.logo = Utils.findRequiredViewAsType(source, R.id.source_logo, "field 'logo'", ImageView.class);
    target.sourceTitle = Utils.findRequiredViewAsType(source, R.id.source_title, "field 'sourceTitle'", TextView.class);
    target.sourceSelected = Utils.findRequiredViewAsType(source, R.id.source_selected, "field 'sourceSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    SourceItem.ViewHolder target = this.target;
    // Running unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.sourceTitle = null;
    target.sourceSelected = null;
  }
}
