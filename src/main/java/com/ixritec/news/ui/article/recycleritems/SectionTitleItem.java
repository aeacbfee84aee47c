/*
 * Section heading row. bindView shows the wrapper's value as the title, replacing one marker value
 * with a localized string resource.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.news.R;
import com.ixritec.news.models.DetailsWrapper;

import java.util.List;

public class SectionTitleItem extends DetailsItem {

    public SectionTitleItem(@NonNull final DetailsWrapper model) {
        super(model);
    }

    @Override
    public void bindView(final DetailsItem.ViewHolder holder, final List<Object> payloads) {
        super.bindView(holder, payloads);
        final ViewHolder h = (ViewHolder) holder;

        String title = getModel().getValue();

        // Only the exact value "more_coverages" is replaced, by the ixritec_other_coverages
        // string. Any other value is shown as it is, and null shows as empty text.
        if ("more_coverages".equals(title)) {
            // Reading the string through the item view's context gives the text for the current
            // locale.
            title = holder.itemView.getContext().getString(R.string.ixritec_other_coverages);
        }

        h.sectionTitle.setText(title);

    }

    @Override
    public ViewHolder getViewHolder(final View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return (R.layout.article_details_section_header);
    }

    @Override
    public int getType() {
        return (R.id.article_details_section_title);
    }

    public static class ViewHolder extends DetailsItem.ViewHolder {

        @BindView(R.id.section_title)
        TextView sectionTitle;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
