/*
 * Shared ViewHolder base for home list cards; it only passes the item view on to
 * RecyclerView.ViewHolder.
 */
package com.ixritec.news.ui.home.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseCardViewHolder extends RecyclerView.ViewHolder {

    public BaseCardViewHolder(View view) {
        super(view);
    }
}
