/*
 * Base row type for the article details list, wrapping a DetailsWrapper model for FastAdapter.
 * Subclasses override the layout, type id, holder factory and bindView, and cast the shared
 * ViewHolder back to their own holder class. Used on its own, it shows the content layout and
 * binds nothing from the model.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritec.news.R;
import com.ixritec.news.models.DetailsWrapper;

import com.mikepenz.fastadapter.items.ModelAbstractItem;

public class DetailsItem extends ModelAbstractItem<DetailsWrapper, DetailsItem, DetailsItem.ViewHolder> {

    public DetailsItem(@NonNull final DetailsWrapper model) {
        super(model);
    }

    @Override
    public ViewHolder getViewHolder(final View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return (R.layout.article_details_content);
    }

    @Override
    public int getType() {
        return (R.id.article_details_content);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
