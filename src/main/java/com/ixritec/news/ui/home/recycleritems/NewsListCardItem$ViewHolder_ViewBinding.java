/*
 * Binds each view of a news card's layout into the matching field of a
 * NewsListCardItem.ViewHolder, and clears those fields again on unbind. The constructor looks up
 * every id inside the given root view. unbind then drops the holder reference before nulling the
 * fields, so a binding can be cleared only once. The holder's articleCard field is not touched
 * here; the ViewHolder constructor sets it itself.
 */
package com.ixritec.news.ui.home.recycleritems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;

public class NewsListCardItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null means unbind has already run.
   */
  private NewsListCardItem.ViewHolder target;

  /**
   * source is the inflated card root. The quoted field name goes into the error raised when an id
   * is missing from the layout or the view has a different type.
   */
  public NewsListCardItem$ViewHolder_ViewBinding(NewsListCardItem.ViewHolder target, View source) {
    this.target = target;

    target.sourceIcon = Utils.findRequiredViewAsType(source, R.id.sourceIcon, "field 'sourceIcon'", ImageView.class);
    target.articleTime = Utils.findRequiredViewAsType(source, R.id.article_time, "field 'articleTime'", TextView.class);
    target.articleSource = Utils.findRequiredViewAsType(source, R.id.article_source, "field 'articleSource'", TextView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
    target.articleImage = Utils.findRequiredViewAsType(source, R.id.article_image, "field 'articleImage'", ImageView.class);
    target.articleHasImages = Utils.findRequiredViewAsType(source, R.id.article_has_images, "field 'articleHasImages'", ImageView.class);
    target.articleHasVideos = Utils.findRequiredViewAsType(source, R.id.article_has_videos, "field 'articleHasVideos'", ImageView.class);
    target.shareArticle = Utils.findRequiredViewAsType(source, R.id.share_article, "field 'shareArticle'", ImageView.class);
    target.downloadArticle = Utils.findRequiredViewAsType(source, R.id.download_article, "field 'downloadArticle'", ImageView.class);
    // Looked up as AppCompatImageView because the like tint code takes that type.
    target.likeArticle = Utils.findRequiredViewAsType(source, R.id.like_article, "field 'likeArticle'", AppCompatImageView.class);
    target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.videoPlay, "field 'videoPlayButton'", ImageView.class);
    target.multiSourcesBadge = Utils.findRequiredViewAsType(source, R.id.multi_sources_coverage, "field 'multiSourcesBadge'", AppCompatTextView.class);
    // The spinner shown while an article downloads, toggled by the download status.
    target.downloadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'downloadingSpinner'", ContentLoadingProgressBar.class);
    target.downloadedIcon = Utils.findRequiredViewAsType(source, R.id.downloaded, "field 'downloadedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsListCardItem.ViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.sourceIcon = null;
    target.articleTime = null;
    target.articleSource = null;
    target.articleTitle = null;
    target.articleImage = null;
    target.articleHasImages = null;
    target.articleHasVideos = null;
    target.shareArticle = null;
    target.downloadArticle = null;
    target.likeArticle = null;
    target.videoPlayButton = null;
    target.multiSourcesBadge = null;
    target.downloadingSpinner = null;
    target.downloadedIcon = null;
  }
}
