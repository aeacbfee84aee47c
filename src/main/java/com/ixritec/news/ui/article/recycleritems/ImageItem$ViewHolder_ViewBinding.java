/*
 * Connects an ImageItem.ViewHolder to its row view. The constructor finds the required image view
 * and stores it in the holder. unbind sets it back to null.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class ImageItem$ViewHolder_ViewBinding implements Unbinder {
  private ImageItem.ViewHolder target;

  @UiThread
  public ImageItem$ViewHolder_ViewBinding(ImageItem.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageItem.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
