/*
 * Header row of an article. bindView fills the title, source name, publish time and author from
 * the wrapper's news item and article, and sizes the title from the text manager. It also makes
 * the source name open SourceActivity for that source. The holder keeps the bound news item next
 * to its four text views.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.models.DetailsWrapper;
import com.ixritec.news.ui.source.SourceActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HeaderItem extends DetailsItem {

    private TextManager textManager;

    public HeaderItem(@NonNull final DetailsWrapper model, TextManager textManager) {
        super(model);
        this.textManager = textManager;
    }

    private void onSourceClicked(final View v) {
        // Casts the view's context to Activity, so the row must be inflated with an activity
        // context or the click throws.
        final Activity activity = (Activity) (v.getContext());
        final Intent i = SourceActivity.newIntent(activity, getModel().getNewsItem().getSource());
        activity.startActivity(i);
    }

    /**
     * Builds a new formatter on each call and uses the default locale and time zone. For example,
     * day 5, month 3 at 14:07 becomes "05/03/yyyy 14:07" with the four-digit year.
     */
    public String formatDate(final Date date) {
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        return sdf.format(date);
    }

    @Override
    public void bindView(final DetailsItem.ViewHolder holder, final List<Object> payloads) {
        super.bindView(holder, payloads);
        final ViewHolder h = (ViewHolder) holder;
        h.newsItem = getModel().getNewsItem();
        h.articleTitle.setText(getModel().getNewsItem().getTitle());
        h.articleTitle.setTextSize(textManager.getTitleFontSize());
        h.articleSource.setText(getModel().getNewsItem().getSourceTitle());
        String time = formatDate(getModel().getNewsItem().getDateIso8601());
        h.articleTime.setText(time);
        // The wrapper may lack article details; the author is set only when they are present.
        if (getModel().getArticle() != null) {
            h.articleAuthor.setText(getModel().getArticle().getAuthor());
        }
        // Set again on every bind so that a click opens the source of the item currently shown.
        h.articleSource.setOnClickListener(v -> { onSourceClicked(v); });
    }

    @Override
    public HeaderItem.ViewHolder getViewHolder(final View view) {
        return new HeaderItem.ViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return (R.layout.article_details_header);
    }

    @Override
    public int getType() {
        return (R.id.article_details_header);
    }

    public static class ViewHolder extends DetailsItem.ViewHolder {

        @BindView(R.id.article_time)
        TextView articleTime;

        @BindView(R.id.article_source)
        TextView articleSource;

        @BindView(R.id.article_author)
        TextView articleAuthor;

        @BindView(R.id.article_title)
        TextView articleTitle;

        NewsItem newsItem;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
