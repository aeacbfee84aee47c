/*
 * Connects a FooterItem.ViewHolder to its row view. The constructor finds the required read-source
 * button and stores it in the holder's button field. unbind clears that field again.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class FooterItem$ViewHolder_ViewBinding implements Unbinder {
  private FooterItem.ViewHolder target;

  @UiThread
  public FooterItem$ViewHolder_ViewBinding(FooterItem.ViewHolder target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.article_read_source_button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterItem.ViewHolder target = this.target;
    // Prevents a second unbind, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
