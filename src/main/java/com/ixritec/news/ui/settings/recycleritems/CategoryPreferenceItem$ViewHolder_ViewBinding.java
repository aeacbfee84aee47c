/*
 * Connects a CategoryPreferenceItem.ViewHolder's checkBox and title fields to the views with ids
 * checkbox and category_title inside a row view, and clears them again. The constructor does the
 * lookups, and unbind may run once per binding.
 */
package com.ixritec.news.ui.settings.recycleritems;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class CategoryPreferenceItem$ViewHolder_ViewBinding implements Unbinder {
  private CategoryPreferenceItem.ViewHolder target;

  public CategoryPreferenceItem$ViewHolder_ViewBinding(CategoryPreferenceItem.ViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryPreferenceItem.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.title = null;
  }
}
