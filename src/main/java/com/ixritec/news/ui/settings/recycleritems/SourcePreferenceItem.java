/*
 * Shows a Source as a FastAdapter row with a checkbox, a title and a logo loaded from a formatted
 * URL. The URL template is static and shared by every SourcePreferenceItem, and each constructor
 * replaces it. bindView sets the title, starts the logo load, and then sets the checkbox from a
 * flag fixed at construction.
 */
package com.ixritec.news.ui.settings.recycleritems;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.entities.Source;
import com.ixritec.news.R;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import com.mikepenz.fastadapter.items.ModelAbstractItem;

import java.util.List;

public class SourcePreferenceItem extends ModelAbstractItem<Source, SourcePreferenceItem, SourcePreferenceItem.ViewHolder> {

    /**
     * This private flag is separate from the inherited selection state. bindView reads this field,
     * not isSelected(), and only the constructor sets it.
     */
    private boolean isSelected = false;

    /**
     * Because the template is static, the most recently built item decides the logo URLs of all
     * rows bound after it.
     */
    private static String formattedLogosUrl;

    public SourcePreferenceItem(Source source, boolean isSelected, String formattedLogosUrl) {
        super(source);
        this.isSelected = isSelected;
        this.formattedLogosUrl = formattedLogosUrl;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.source = getModel();
        holder.sourceTitle.setText(getModel().getTitle());
        ImageLoaderBuilder builder = ImageLoaderBuilder.create(holder.itemView.getContext());
        // No exception is caught here, so a null template or a bad placeholder throws out of
        // bindView. The checkbox below is then left unset.
        String logoUrlString = String.format(formattedLogosUrl, getModel().getId());
        builder.loadUrl(logoUrlString);
        builder.into(holder.sourceLogo);
        // The check state is written on every bind, so a recycled holder does not keep a previous
        // item's state.
        holder.checkBox.setChecked(isSelected);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.source_preference_item;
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

        @BindView(R.id.source_title)
        public TextView sourceTitle;

        @BindView(R.id.source_logo)
        public ImageView sourceLogo;

        public Source source;
        View rowView;

        /**
         * With bindViews false nothing is bound, leaving the checkbox, title and logo views null.
         * bindView needs a holder built by the one-argument constructor.
         */
        ViewHolder(View view, boolean bindViews) {
            super(view);
            if (bindViews) {
                // A holder built with bindViews false keeps rowView and every bound view null.
                rowView = view;
                ButterKnife.bind(this, view);
            }
        }

        ViewHolder(View view) {
            this(view, true);
        }
    }
}
