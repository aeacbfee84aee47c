/*
 * Fills a SubSourceGroupItem.ViewHolder's title field with the row's source_group_title TextView,
 * and nulls it again on unbind.
 */
package com.ixritec.news.ui.sources;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class SubSourceGroupItem$ViewHolder_ViewBinding implements Unbinder {
  private SubSourceGroupItem.ViewHolder target;

  public SubSourceGroupItem$ViewHolder_ViewBinding(SubSourceGroupItem.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.source_group_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SubSourceGroupItem.ViewHolder target = this.target;
    // Clearing target on the first unbind makes any second call throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
