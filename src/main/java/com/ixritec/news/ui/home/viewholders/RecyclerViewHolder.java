/*
 * Holds one row of a share-target list, with an icon and a label for a ResolveInfo. A tap on the
 * row is passed to a ShareItemClickListener together with that ResolveInfo and the share link.
 */
package com.ixritec.news.ui.home.viewholders;

import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritec.news.R;
import com.ixritec.news.listeners.ShareItemClickListener;

import java.lang.ref.WeakReference;

public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /** ImageView for resolveInfo's icon. */
    public ImageView targetIcon;
    /** TextView for resolveInfo's target name. */
    public TextView targetLabel;
    /**
     * Held weakly; a tap after the listener has been collected is ignored.
     */
    private final WeakReference<ShareItemClickListener> listener;
    public ResolveInfo resInfoItem;
    public String shareLink;

    public RecyclerViewHolder(View view, ShareItemClickListener listener) {
        super(view);
        view.setOnClickListener(this);
        targetLabel = view.findViewById(R.id.text1);
        targetIcon = view.findViewById(R.id.icon);

        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onClick(View v) {
        // resInfoItem and shareLink are passed as they stand at tap time, so they must be set when
        // binding; null values are passed on unchanged.
        if(listener.get() != null){
            listener.get().onShareTargetSelected(resInfoItem, shareLink);
        }
    }
}
