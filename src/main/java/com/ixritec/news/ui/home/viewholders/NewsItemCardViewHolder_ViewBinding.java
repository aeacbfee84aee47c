/*
 * Fills the @BindView fields of a NewsItemCardViewHolder by looking up each id in the source view,
 * and clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws an exception naming the field when the id is missing or the view has another type.
 */
package com.ixritec.news.ui.home.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;
import com.like.LikeButton;

public class NewsItemCardViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings have already been released.
     */
    private NewsItemCardViewHolder target;

    /**
     * Binds all ten fields at once, so construction fails if any id is missing from source.
     */
    public NewsItemCardViewHolder_ViewBinding(NewsItemCardViewHolder target, View source) {
        this.target = target;

        target.articleTime = Utils.findRequiredViewAsType(source, R.id.article_time, "field 'articleTime'", TextView.class);
        target.articleSource = Utils.findRequiredViewAsType(source, R.id.article_source, "field 'articleSource'", TextView.class);
        target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
        target.articleImage = Utils.findRequiredViewAsType(source, R.id.article_image, "field 'articleImage'", ImageView.class);
        target.articleHasImages = Utils.findRequiredViewAsType(source, R.id.article_has_images, "field 'articleHasImages'", ImageView.class);
        target.articleHasVideos = Utils.findRequiredViewAsType(source, R.id.article_has_videos, "field 'articleHasVideos'", ImageView.class);
        target.shareArticle = Utils.findRequiredViewAsType(source, R.id.share_article, "field 'shareArticle'", ImageView.class);
        target.likeArticle = Utils.findRequiredViewAsType(source, R.id.like_article, "field 'likeArticle'", LikeButton.class);
        target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.videoPlay, "field 'videoPlayButton'", ImageView.class);
        target.multiSourcesBadge = Utils.findRequiredViewAsType(source, R.id.multi_sources_coverage,
                "field 'multiSourcesBadge'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        NewsItemCardViewHolder target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the check above.
        this.target = null;

        // Sets every bound field to null so the holder no longer refers to the views; after this,
        // toString on the holder would fail on articleTitle.
        target.articleTime = null;
        target.articleSource = null;
        target.articleTitle = null;
        target.articleImage = null;
        target.articleHasImages = null;
        target.articleHasVideos = null;
        target.shareArticle = null;
        target.likeArticle = null;
        target.videoPlayButton = null;
        target.multiSourcesBadge = null;
    }
}
