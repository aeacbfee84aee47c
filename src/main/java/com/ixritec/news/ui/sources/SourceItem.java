/*
 * Represents one selectable news source as a list row. The activity builds each item with the
 * source, its group, a click listener, the item's index in the list and a logo URL format.
 * bindView shows the title and logo, and the item's selection state decides which of the add or
 * remove buttons appears and whether the selected background shows. Tapping the row sends onAdd or
 * onRemove to the listener, which flips the selection and asks the adapter to redraw the row at
 * the stored position.
 */
package com.ixritec.news.ui.sources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.entities.Source;
import com.ixritec.entities.SourceGroup;
import com.ixritec.news.R;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class SourceItem extends AbstractItem<SourceItem, SourceItem.ViewHolder> {

    interface SourceItemClickListener {
        void onAdd(View v, SourceItem item);
        void onRemove(View v, SourceItem item);
    }

    Source source;
    SourceGroup sourceGroup;
    /**
     * Index of this item in the list handed to the adapter, used to notify exactly this row after
     * a toggle.
     */
    int position;
    SourceItemClickListener listener;
    boolean isMySources = false;
    /**
     * Static, so each new item overwrites it and every holder formats logos with the most recently
     * supplied pattern.
     */
    private static String formattedLogosUrl;

    SourceItem(Source source, SourceGroup sourceGroup, SourceItemClickListener listener,
               int position, String formattedLogos) {
        this.source = source;
        this.sourceGroup = sourceGroup;
        this.listener = listener;
        this.position = position;
        formattedLogosUrl = formattedLogos;
    }

    public void setIsSelected(boolean isSelected) {
        this.mSelected = isSelected;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_news_source;
    }

    @Override
    public int getType() {
        return R.id.source_item;
    }

    protected static class ViewHolder extends FastAdapter.ViewHolder<SourceItem> {

        @BindView(R.id.source_title)
        TextView title;
        @BindView(R.id.remove_source)
        View remove;
        @BindView(R.id.add_source)
        View add;
        @BindView(R.id.source_logo)
        ImageView logo;
        @BindView(R.id.selected_source_bg)
        View bgSelected;

        protected View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

        @Override
        public void bindView(SourceItem item, List<Object> payloads) {
            title.setText(item.source.getTitle());
            ImageLoaderBuilder imageLoaderBuilder = ImageLoaderBuilder.create(view.getContext());
            // The source id is filled into the pattern's first format specifier to build the logo
            // URL.
            imageLoaderBuilder.loadUrl(String.format(formattedLogosUrl, item.source.getId()));
            imageLoaderBuilder.into(logo);
            // The choice between remove and add is made at click time from the current selection,
            // not from the state when the row was bound.
            view.setOnClickListener(v -> {
                if (item.isSelected()) {
                    item.listener.onRemove(view, item);
                } else {
                    item.listener.onAdd(view, item);
                }
            });
            add.setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);
            remove.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            bgSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void unbindView(SourceItem item) {
            title.setText(null);
            view.setOnClickListener(null);
        }
    }
}
