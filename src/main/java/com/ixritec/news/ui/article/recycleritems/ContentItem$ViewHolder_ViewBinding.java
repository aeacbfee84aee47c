/*
 * Connects a ContentItem.ViewHolder to its row view. The constructor finds the required article
 * content text view in the source view and stores it in the holder. unbind later clears that
 * reference.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class ContentItem$ViewHolder_ViewBinding implements Unbinder {
  private ContentItem.ViewHolder target;

  @UiThread
  public ContentItem$ViewHolder_ViewBinding(ContentItem.ViewHolder target, View source) {
    this.target = target;

    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'contentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentItem.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTextView = null;
  }
}
