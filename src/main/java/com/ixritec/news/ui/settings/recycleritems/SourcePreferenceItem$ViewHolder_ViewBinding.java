/*
 * Connects a SourcePreferenceItem.ViewHolder's checkBox, sourceTitle and sourceLogo fields to the
 * views with ids checkbox, source_title and source_logo. unbind later nulls those fields and the
 * target reference.
 */
package com.ixritec.news.ui.settings.recycleritems;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class SourcePreferenceItem$ViewHolder_ViewBinding implements Unbinder {
  private SourcePreferenceItem.ViewHolder target;

  public SourcePreferenceItem$ViewHolder_ViewBinding(SourcePreferenceItem.ViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.sourceTitle = Utils.findRequiredViewAsType(source, R.id.source_title, "field 'sourceTitle'", TextView.class);
    target.sourceLogo = Utils.findRequiredViewAsType(source, R.id.source_logo, "field 'sourceLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SourcePreferenceItem.ViewHolder target = this.target;
    // Once target is cleared, any further unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.sourceTitle = null;
    target.sourceLogo = null;
  }
}
