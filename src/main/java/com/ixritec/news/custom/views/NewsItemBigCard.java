/*
 * Card view for one news article in the large list layout. The constructor inflates the card's
 * layout into itself and then binds the annotated view fields through NewsItemBigCard_ViewBinding.
 * The caller sets mItem, which isVideoItem reads.
 */
package com.ixritec.news.custom.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.like.LikeButton;

import java.lang.ref.WeakReference;

public class NewsItemBigCard extends CardView {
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

    public WeakReference<CardView> articleCard;

    public NewsItem mItem;

    public NewsItemBigCard(Context context) {
        super(context);
        // Inflation must come before binding, because bind looks up the child views by id inside
        // this card.
        inflate(context, R.layout.newsitem_list_big_card, this);
        ButterKnife.bind(this);
    }

    public boolean isVideoItem() {
        // Returns false while no item is attached, rather than failing.
        return mItem != null && mItem.isVideoItem();
    }

    @Override
    public String toString() {
        // Adds the title in quotes to the default form, so a card whose headline is Markets rally
        // ends in 'Markets rally'.
        return super.toString() + " '" + this.articleTitle.getText() + "'";
    }
}
