/*
 * Binds ArticleImageItem.ViewHolder's imageView to the view with id image, failing through Utils
 * if that view is missing or has the wrong type. unbind clears the field and the target, and a
 * second call throws IllegalStateException.
 */
package com.ixritec.news.ui.home.recycleritems;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class ArticleImageItem$ViewHolder_ViewBinding implements Unbinder {
  private ArticleImageItem.ViewHolder target;

  public ArticleImageItem$ViewHolder_ViewBinding(ArticleImageItem.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticleImageItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
