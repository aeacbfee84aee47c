/*
 * Connects a SectionTitleItem.ViewHolder to its row view. The constructor finds the required
 * section title text view and stores it in the holder. unbind clears that reference again.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class SectionTitleItem$ViewHolder_ViewBinding implements Unbinder {
  private SectionTitleItem.ViewHolder target;

  @UiThread
  public SectionTitleItem$ViewHolder_ViewBinding(SectionTitleItem.ViewHolder target, View source) {
    this.target = target;

    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionTitleItem.ViewHolder target = this.target;
    // A repeated unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitle = null;
  }
}
