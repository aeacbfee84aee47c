/*
 * FastAdapter list row showing one source group's title. The adapter inflates
 * item_sub_source_group and wraps it in ViewHolder, whose constructor binds the title view through
 * ButterKnife. bindView fills the title from the item, and unbindView clears it when the row is
 * recycled.
 */
package com.ixritec.news.ui.sources;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.entities.SourceGroup;
import com.ixritec.news.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class SubSourceGroupItem extends AbstractItem<SubSourceGroupItem, SubSourceGroupItem.ViewHolder> {

    /**
     * Package-visible so that ViewHolder and the screen handling clicks can read the group behind
     * the row.
     */
    SourceGroup sourceGroup;

    public SubSourceGroupItem(SourceGroup sourceGroup) {
        this.sourceGroup = sourceGroup;
    }

    @Override
    public SubSourceGroupItem.ViewHolder getViewHolder(View v) {
        return new SubSourceGroupItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_sub_source_group;
    }

    @Override
    public int getType() {
        // The id FastAdapter uses to tell this row kind apart from others in the same list.
        return R.id.sub_source_group_item;
    }

    protected static class ViewHolder extends FastAdapter.ViewHolder<SubSourceGroupItem> {

        @BindView(R.id.source_group_title)
        TextView title;

        protected View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

        @Override
        public void bindView(SubSourceGroupItem item, List<Object> payloads) {
            //bind our data

            if (item.sourceGroup.isMySources()) {
                title.setText(view.getContext().getApplicationContext().getString(R.string.ixritec_my_sources));
            } else {
                title.setText(item.sourceGroup.getTitle());
            }
        }

        @Override
        public void unbindView(SubSourceGroupItem item) {
            //Reset the view here
            title.setText(null);
        }
    }
}
