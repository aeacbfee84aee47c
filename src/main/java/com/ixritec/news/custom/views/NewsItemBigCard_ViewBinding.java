/*
 * Fills and clears the view fields of a NewsItemBigCard. A constructor looks up each child view by
 * id in the source view and assigns it to the matching card field. Later, unbind nulls those same
 * fields and drops the card, and it can run only once.
 */
package com.ixritec.news.custom.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;
import com.like.LikeButton;

public class NewsItemBigCard_ViewBinding implements Unbinder {
  private NewsItemBigCard target;

  public NewsItemBigCard_ViewBinding(NewsItemBigCard target) {
    // The card is its own source, since its layout was inflated into the card itself.
    this(target, target);
  }

  public NewsItemBigCard_ViewBinding(NewsItemBigCard target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, and the
    // quoted field name is used in that error message.
    target.articleTime = Utils.findRequiredViewAsType(source, R.id.article_time, "field 'articleTime'", TextView.class);
    target.articleSource = Utils.findRequiredViewAsType(source, R.id.article_source, "field 'articleSource'", TextView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
    target.articleImage = Utils.findRequiredViewAsType(source, R.id.article_image, "field 'articleImage'", ImageView.class);
    target.articleHasImages = Utils.findRequiredViewAsType(source, R.id.article_has_images, "field 'articleHasImages'", ImageView.class);
    target.articleHasVideos = Utils.findRequiredViewAsType(source, R.id.article_has_videos, "field 'articleHasVideos'", ImageView.class);
    target.shareArticle = Utils.findRequiredViewAsType(source, R.id.share_article, "field 'shareArticle'", ImageView.class);
    target.likeArticle = Utils.findRequiredViewAsType(source, R.id.like_article, "field 'likeArticle'", LikeButton.class);
    target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.videoPlay, "field 'videoPlayButton'", ImageView.class);
    target.multiSourcesBadge = Utils.findRequiredViewAsType(source, R.id.multi_sources_coverage, "field 'multiSourcesBadge'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NewsItemBigCard target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same ten fields the constructor set, in the same order.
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
