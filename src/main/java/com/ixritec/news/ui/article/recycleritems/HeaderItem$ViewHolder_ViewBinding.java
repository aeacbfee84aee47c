/*
 * Connects a HeaderItem.ViewHolder to its row view. The constructor finds the time, source, author
 * and title text views in the source view and stores each in the holder. unbind sets all four back
 * to null.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class HeaderItem$ViewHolder_ViewBinding implements Unbinder {
  private HeaderItem.ViewHolder target;

  @UiThread
  public HeaderItem$ViewHolder_ViewBinding(HeaderItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and type-checked: a missing id or a view of another class throws an
    // exception that names the field.
    target.articleTime = Utils.findRequiredViewAsType(source, R.id.article_time, "field 'articleTime'", TextView.class);
    target.articleSource = Utils.findRequiredViewAsType(source, R.id.article_source, "field 'articleSource'", TextView.class);
    target.articleAuthor = Utils.findRequiredViewAsType(source, R.id.article_author, "field 'articleAuthor'", TextView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderItem.ViewHolder target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTime = null;
    target.articleSource = null;
    target.articleAuthor = null;
    target.articleTitle = null;
  }
}
