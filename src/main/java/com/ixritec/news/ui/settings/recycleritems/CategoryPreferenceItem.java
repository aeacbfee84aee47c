/*
 * Shows a Category as a FastAdapter list row, with its title beside a checkbox whose checked state
 * is fixed when the item is built. The adapter inflates getLayoutRes, wraps the view with
 * getViewHolder, and then calls bindView. bindView copies the model's title and the stored flag
 * into the holder's views. The holder's view fields are filled by ButterKnife only when bindViews
 * is true.
 */
package com.ixritec.news.ui.settings.recycleritems;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.entities.Category;
import com.ixritec.news.R;

import com.mikepenz.fastadapter.items.ModelAbstractItem;

import java.util.List;

public class CategoryPreferenceItem extends ModelAbstractItem<Category, CategoryPreferenceItem, CategoryPreferenceItem.ViewHolder> {

    /**
     * Only the constructor writes this flag, and bindView reads it on every bind. Changing the
     * check mark means building a new item.
     */
    private boolean isSelected = false;

    public CategoryPreferenceItem(Category category, boolean isSelected) {
        super(category);
        this.isSelected = isSelected;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // A recycled holder gets this item's Category here, replacing whatever an earlier bind
        // left.
        holder.category = getModel();
        holder.title.setText(getModel().getTitle());
        holder.checkBox.setChecked(isSelected);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.category_preference_item;
    }

    @Override
    public int getType() {
        return R.id.sources_recycler;
    }

    /**
     * our ViewHolder
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        public CheckBox checkBox;

        @BindView(R.id.category_title)
        public TextView title;

        public Category category;
        View rowView;

        /**
         * With bindViews false nothing is bound, leaving checkBox and title null. bindView
         * needs a holder built by the one-argument constructor.
         */
        ViewHolder(View view, boolean bindViews) {
            super(view);
            if (bindViews) {
                // Only a holder that binds its views records rowView, so with bindViews false this
                // field stays null as well.
                rowView = view;
                ButterKnife.bind(this, view);
            }
        }

        ViewHolder(View view) {
            this(view, true);
        }
    }
}
