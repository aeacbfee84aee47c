/*
 * Article body row. bindView writes the wrapper's own value into the text view when there is one,
 * and otherwise the article's content. It then applies the font size from the text manager. The
 * holder constructor binds the text view through ButterKnife, so the view is ready before bindView
 * runs.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.news.R;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.models.DetailsWrapper;

import java.util.List;

public class ContentItem extends DetailsItem {

    /**
     * The font size is read from this manager on every bind, so a changed setting shows once the
     * row is bound again.
     */
    private TextManager textManager;

    public ContentItem(@NonNull final DetailsWrapper model, TextManager textManager) {
        super(model);
        this.textManager = textManager;
    }

    @Override
    public void bindView(final DetailsItem.ViewHolder holder, final List<Object> payloads) {
        super.bindView(holder, payloads);
        final ViewHolder h = (ViewHolder) holder;
        // A null or empty value falls back to the article content. For example, the value "  Hi "
        // shows "Hi", while the value "" shows the trimmed article text instead.
        if (getModel().getValue() != null && getModel().getValue().length() > 0) {
            h.contentTextView.setText(getModel().getValue().trim());
        } else {
            h.contentTextView.setText(getModel().getArticle().getContent().trim());
        }
        h.contentTextView.setTextSize(textManager.getContentFontSize());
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

    public static class ViewHolder extends DetailsItem.ViewHolder {

        @BindView(R.id.article_content)
        TextView contentTextView;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
