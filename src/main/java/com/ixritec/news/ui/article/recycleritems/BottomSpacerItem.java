/*
 * Row that only inflates the bottom spacer layout at the end of the article details list. It binds
 * no model data, so the inherited bindView and an empty ViewHolder are enough.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixritec.news.R;
import com.ixritec.news.models.DetailsWrapper;

public class BottomSpacerItem extends DetailsItem {

    public BottomSpacerItem(@NonNull final DetailsWrapper model) {
        super(model);
    }

    @Override
    public ViewHolder getViewHolder(final View v) {
        return new BottomSpacerItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return (R.layout.article_details_extra_bottom_spacer);
    }

    @Override
    public int getType() {
        // A type id of its own keeps spacer holders in a separate recycling pool from the other
        // rows.
        return (R.id.article_details_bottom_spacer);
    }

    public static class ViewHolder extends DetailsItem.ViewHolder {

        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
