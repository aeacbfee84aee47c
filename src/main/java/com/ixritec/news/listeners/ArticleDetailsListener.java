/*
 * Callbacks for user actions in article details, most of them passing the DetailsWrapper involved;
 * onVideoClicked is overloaded for a URL or for a position with its View.
 */
package com.ixritec.news.listeners;

import android.view.View;

import com.ixritec.news.models.DetailsWrapper;

public interface ArticleDetailsListener {
    void onArticleLiked(DetailsWrapper wrapper);
    void onArticleUnLiked(DetailsWrapper wrapper);
    void onItemShare(DetailsWrapper wrapper);
    void onArticleClick(DetailsWrapper wrapper);
    void onVideoClicked(String url);
    void onReadArticleSource(DetailsWrapper wrapper, View view);
    void onVideoClicked(int position, View view);
    void onImageClicked(int position, View view);
}
