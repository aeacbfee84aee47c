/*
 * Connects a RingtonePreferenceItem.ViewHolder's radioButton and title fields to the views with
 * ids radiobutton and category_title in a row view. unbind nulls both fields and the target
 * reference.
 */
package com.ixritec.news.ui.settings.recycleritems;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class RingtonePreferenceItem$ViewHolder_ViewBinding implements Unbinder {
  private RingtonePreferenceItem.ViewHolder target;

  public RingtonePreferenceItem$ViewHolder_ViewBinding(RingtonePreferenceItem.ViewHolder target,
      View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton, "field 'radioButton'", RadioButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    RingtonePreferenceItem.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.title = null;
  }
}
