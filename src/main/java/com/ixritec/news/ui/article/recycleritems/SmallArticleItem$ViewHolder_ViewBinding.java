/*
 * Wires a SmallArticleItem.ViewHolder to its card layout by looking up each child view by resource
 * id and storing it in the matching holder field, and later drops those references. The
 * constructor must run on the inflated card view before SmallArticleItem.bindView reads any field.
 * unbind is meant to be called once; a second call throws.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class SmallArticleItem$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
     */
    private SmallArticleItem.ViewHolder target;

    /**
     * The views are read from source and written straight into the target's fields, which is why
     * those fields must not be private.
     */
    public SmallArticleItem$ViewHolder_ViewBinding(SmallArticleItem.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, when source has no view with that id or the view
        // is not of the requested type, so a layout lacking any of these ids cannot be bound at
        // all.
        target.articleTime = Utils.findRequiredViewAsType(source, R.id.article_time, "field 'articleTime'", TextView.class);
        target.articleSource = Utils.findRequiredViewAsType(source, R.id.article_source, "field 'articleSource'", TextView.class);
        target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
        target.articleImage = Utils.findRequiredViewAsType(source, R.id.article_image, "field 'articleImage'", ImageView.class);
        target.articleHasImages = Utils.findRequiredViewAsType(source, R.id.article_has_images, "field 'articleHasImages'", ImageView.class);
        target.articleHasVideos = Utils.findRequiredViewAsType(source, R.id.article_has_videos, "field 'articleHasVideos'", ImageView.class);
        target.shareArticle = Utils.findRequiredViewAsType(source, R.id.share_article, "field 'shareArticle'", ImageView.class);
        target.likeArticle = Utils.findRequiredViewAsType(source, R.id.like_article, "field 'likeArticle'", AppCompatImageView.class);
        target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.videoPlay, "field 'videoPlayButton'", ImageView.class);
        target.multiSourcesBadge = Utils.findRequiredViewAsType(source, R.id.multi_sources_coverage, "field 'multiSourcesBadge'", AppCompatTextView.class);
        // These two are kept as plain View, so only the id's presence is checked, not the widget
        // type.
        target.downloadedIcon = Utils.findRequiredView(source, R.id.downloaded, "field 'downloadedIcon'");
        target.downloadArticle = Utils.findRequiredView(source, R.id.download_article, "field 'downloadArticle'");
    }

    @Override
    public void unbind() {
        SmallArticleItem.ViewHolder target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call sees null and fails fast.
        this.target = null;

        // After this the holder object can outlive its views; any field read from here on is null.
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
        target.downloadedIcon = null;
        target.downloadArticle = null;
    }

}
