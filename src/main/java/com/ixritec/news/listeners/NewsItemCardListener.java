/*
 * Callbacks a news card raises for actions on its NewsItem; only the item-click callback also
 * receives the card's ViewHolder, and the rest receive the item alone.
 */
package com.ixritec.news.listeners;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.ui.home.recycleritems.NewsListCardItem;

public interface NewsItemCardListener {
    void onItemClickListener(NewsListCardItem.ViewHolder cardItem, NewsItem newsItem);

    void onSourceClicked(NewsItem newsItem);

    void onItemLiked(NewsItem newsItem);

    void onDeleteClicked(NewsItem newsItem);

    void onItemUnLiked(NewsItem newsItem);

    void onItemShare(NewsItem newsItem);

    void onItemDownload(NewsItem newsItem);
}
