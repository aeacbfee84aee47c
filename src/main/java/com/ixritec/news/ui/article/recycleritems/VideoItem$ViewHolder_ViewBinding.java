/*
 * Stores the video card's single image view into VideoItem.ViewHolder.imageView and clears it on
 * unbind; a missing or non-ImageView R.id.image makes the lookup throw, as does a second unbind.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class VideoItem$ViewHolder_ViewBinding implements Unbinder {

    private VideoItem.ViewHolder target;

    public VideoItem$ViewHolder_ViewBinding(VideoItem.ViewHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }

}
