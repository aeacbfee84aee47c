/*
 * Shows a NewsItem as the small card, using the same listener, time, badge, download and
 * source-logo handling as the large card, but with its own layout, type id and thumbnail loading.
 * Because getType returns the small-card id, the large-card block in super.bindView is skipped,
 * and this bindView fills the holder from scratch in nearly the same order.
 */
package com.ixritec.news.ui.home.recycleritems;

import android.view.View;

import com.ixritec.entities.LargeImage;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.listeners.NewsItemCardListener;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.ImageManager;
import com.soldeno.universalimageloader.ImageLoader;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import java.util.List;

public class NewsListSmallCardItem extends NewsListCardItem {
    public NewsListSmallCardItem(NewsItem newsItem, NewsItemCardListener listener, DateTimeManagerInterface dateTime, ImageManager imageManager) {
        super(newsItem, listener, dateTime, imageManager);
    }

    @Override
    public void bindView(final ViewHolder holder, List<Object> payloads) {
        // Only the base item binding takes effect here; the parent's card block does not run for
        // this type.
        super.bindView(holder, payloads);
        holder.newsItem = getModel();
        holder.articleTime.setText(holder.newsItem.getArticleId());
        holder.articleTitle.setText(holder.newsItem.getTitle());
        holder.multiSourcesBadge.setVisibility(holder.newsItem.getAssociates() > 0 ? View.VISIBLE : View.GONE);

        if (holder.articleImage != null) {
            holder.articleImage.setImageDrawable(null);
        }

        LargeImage largeImage = holder.newsItem.getLargeImage();
        // The thumbnail becomes visible only after a load request is made. With no URL, its
        // visibility is left as it was from the holder's previous binding.
        if (largeImage != null && largeImage.getUrl() != null && largeImage.getUrl().length() > 0) {
            String url = largeImage.getUrl();
            try {
                ImageLoaderBuilder builder = ImageLoaderBuilder.create(holder.articleCard.getContext());
                // Uses the small-card URL variant resized to 150 by 150. Disk caching uses DATA
                // instead of SOURCE.
                builder.loadUrl(imageManager.generateSmallCardNoCropImage(url));
                builder.resize(150, 150);
                builder.setDiskCacheStrategy(ImageLoader.DiskCacheStrategy.DATA);
                builder.skipMemoryCache();
                builder.into(holder.articleImage);
                holder.articleImage.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // A failed request is logged and the thumbnail hidden, so the card still binds.
                e.printStackTrace();
                holder.articleImage.setVisibility(View.GONE);
            }
        }


        adjustColorTint(holder.newsItem, holder.likeArticle);

        holder.articleHasVideos.setVisibility(holder.newsItem.hasVideos() ? View.VISIBLE : View.GONE);
        holder.articleHasImages.setVisibility(holder.newsItem.hasImages() ? View.VISIBLE : View.GONE);

        if (holder.newsItem.getDateIso8601() != null) {
            holder.articleTime.setText(dateTime.getRelativeTimeString(holder.newsItem.getDateIso8601()));
            holder.articleTime.setVisibility(View.VISIBLE);
        } else {
            holder.articleTime.setVisibility(View.GONE);
        }

        holder.articleSource.setText(holder.newsItem.getSourceTitle());

        // check if the view is video type.
        boolean isVideoItem = holder.isVideoItem();

        // Same rule as the large card: the play button replaces the videos badge on video items.
        holder.videoPlayButton.setVisibility(isVideoItem ? View.VISIBLE : View.GONE);
        holder.articleHasVideos.setVisibility((holder.newsItem.hasVideos() && !isVideoItem) ? View.VISIBLE : View.GONE);
        holder.articleHasImages.setVisibility(holder.newsItem.hasImages() ? View.VISIBLE : View.GONE);

        initDownloadingProgress(holder);

        loadSourceIcon(holder);

        // Attaches the inherited click handlers, which capture this holder and its current item.
        bindListeners(holder);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.newsitem_list_small_card;
    }

    @Override
    public int getType() {
        // Distinct from the large card's id, so the adapter keeps separate view pools and the
        // parent's bind block is skipped.
        return R.id.news_list_small_card_item;
    }


}
