/*
 * Holds the views of one news article card and the NewsItem currently shown in it. The view fields
 * are filled by NewsItemCardViewHolder_ViewBinding, not by this constructor, so they stay null
 * until that binding runs.
 */
package com.ixritec.news.ui.home.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.listeners.NewsItemCardListener;
import com.like.LikeButton;

public class NewsItemCardViewHolder extends BaseCardViewHolder {

    public final View articleCard;
    @BindView(R.id.article_time)
    public TextView articleTime;
    @BindView(R.id.article_source)
    public TextView articleSource;
    @BindView(R.id.article_title)
    public TextView articleTitle;
    @BindView(R.id.article_image)
    public ImageView articleImage;
    @BindView(R.id.article_has_images)
    public ImageView articleHasImages;
    @BindView(R.id.article_has_videos)
    public ImageView articleHasVideos;
    @BindView(R.id.share_article)
    public ImageView shareArticle;
    @BindView(R.id.like_article)
    public LikeButton likeArticle;
    @BindView(R.id.videoPlay)
    public ImageView videoPlayButton;
    @BindView(R.id.multi_sources_coverage)
    public AppCompatTextView multiSourcesBadge;
    /**
     * Set from outside and read by isVideoItem; it can be null before an item is bound.
     */
    public NewsItem mItem;

    public NewsItemCardViewHolder(View view, NewsItemCardListener listener) {
        super(view);
        articleCard = view;
    }

    public boolean isVideoItem(){
        // Returns false when no item is bound; otherwise it uses the item's own answer.
        return mItem != null && mItem.isVideoItem();
    }

    @Override
    public String toString() {
        // Reads articleTitle, so the views must be bound first or this throws a
        // NullPointerException.
        return super.toString() + " '" + articleTitle.getText() + "'";
    }

}
