package com.ixritec.news.listeners;

import android.view.View;

import com.ixritec.news.models.DetailsWrapper;

/**
 * Callbacks from article detail views. Position-based video and image clicks also pass the view
 * that was tapped.
 */
public interface ArticleDetailsListener {
    void onArticleLiked(DetailsWrapper DetailsWrapper);
    void onArticleUnLiked(DetailsWrapper newsItem);
    void onItemShare(DetailsWrapper newsItem);
    void onArticleClick(DetailsWrapper newsItem);
    void onVideoClicked(String newsItem);
    void onReadArticleSource(DetailsWrapper newsItem, View view);
    void onVideoClicked(int position, View view);
    void onImageClicked(int position, View view);
}
