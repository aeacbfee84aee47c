/*
 * A FastAdapter model item that shows one NewsItem as a large card in a RecyclerView and turns
 * taps on the card into calls on a NewsItemCardListener. bindView fills the ViewHolder from the
 * model: title, relative time, source title, badges, the large image, like tint, download state
 * and source logo. It then attaches click handlers through bindListeners. The holder's newsItem
 * field, set during binding, is the shared state that the handlers change (liked flag, download
 * status) before calling the listener. Because the listener is held weakly, each handler checks
 * that it is still alive first. NewsListSmallCardItem reuses these handlers with its own layout
 * and type.
 */
package com.ixritec.news.ui.home.recycleritems;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.entities.LargeImage;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.listeners.NewsItemCardListener;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.ImageManager;
import com.soldeno.universalimageloader.ImageLoader;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import com.mikepenz.fastadapter.items.ModelAbstractItem;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewsListCardItem extends
        ModelAbstractItem<NewsItem, NewsListCardItem, NewsListCardItem.ViewHolder> {

    /**
     * Held weakly so list items do not keep the listener alive; once it has been collected, taps
     * do nothing.
     */
    WeakReference<NewsItemCardListener> listener;
    /**
     * Turns the item's ISO-8601 date into the relative time text.
     */
    DateTimeManagerInterface dateTime;
    /**
     * Maps a raw image URL to the sized variant each card type loads.
     */
    ImageManager imageManager;

    public NewsListCardItem(NewsItem newsItem, NewsItemCardListener listener,
                            DateTimeManagerInterface dateTime, ImageManager imageManager) {
        super(newsItem);
        this.listener = new WeakReference<>(listener);
        this.dateTime = dateTime;
        this.imageManager = imageManager;
    }

    private void onArticleClicked(ViewHolder viewHolder, View view) {
        if (listener.get() != null) {
            listener.get().onItemClickListener(viewHolder, viewHolder.newsItem);
        }
    }

    /**
     * Flips the liked flag and reports the new state. For example, an unliked item becomes liked,
     * onItemLiked is called, and the icon turns colorPrimary. getModel() and holder.newsItem are
     * the same object once bindView has run.
     */
    private void onLikeClicked(ViewHolder viewHolder, View view) {
        if (listener.get() != null) {
            if (!viewHolder.newsItem.isLiked()) {
                viewHolder.newsItem.setLiked(true);
                listener.get().onItemLiked(getModel());
            } else {
                viewHolder.newsItem.setLiked(false);
                listener.get().onItemUnLiked(getModel());
            }
            // Retints right away so the icon shows the new state without a rebind; view is the
            // likeArticle button.
            adjustColorTint(viewHolder.newsItem, (AppCompatImageView)view);
        }
    }

    private void onShareClicked(ViewHolder viewHolder, View view) {
        if (listener.get() != null) {
            listener.get().onItemShare(viewHolder.newsItem);
        }
    }

    /**
     * The listener field is always set in the constructor, so the status switches to DOWNLOADING
     * and the spinner replaces the download icon even when the referenced listener is gone.
     */
    private void onDownloadClicked(ViewHolder viewHolder, View view) {
        if (listener != null) {
            viewHolder.newsItem.setDownloadStatus(NewsItem.DownloadStatus.DOWNLOADING);
            initDownloadingProgress(viewHolder);

            if (listener.get() != null) {
                listener.get().onItemDownload(viewHolder.newsItem);
            }
        }
    }

    /**
     * Tapping the downloaded icon asks the listener to delete the saved article.
     */
    private void onDeleteArticleClicked(ViewHolder viewHolder, View view) {
        if (listener.get() != null) {
            listener.get().onDeleteClicked(viewHolder.newsItem);
        }
    }

    /**
     * The source label and the source icon both lead to onSourceClicked.
     */
    private void onArticleSourceClicked(ViewHolder viewHolder, View view) {
        if (listener != null && listener.get() != null) {
            listener.get().onSourceClicked(viewHolder.newsItem);
        }
    }

    private void onSourceIconClicked(ViewHolder viewHolder, View view) {
        if (listener != null && listener.get() != null) {
            listener.get().onSourceClicked(viewHolder.newsItem);
        }
    }

    /**
     * Liked items get colorPrimary and others darkGrey, applied as a single-colour tint list.
     */
    void adjustColorTint(NewsItem newsItem, AppCompatImageView likeButton) {
        final int id = newsItem.isLiked() ? R.color.colorPrimary : R.color.darkGrey;
        ImageViewCompat.setImageTintList(likeButton, ColorStateList.valueOf(ContextCompat.getColor(likeButton.getContext(), id)));
    }

    /**
     * Runs at the end of every bind. setOnClickListener replaces any earlier handler, so a
     * recycled holder's lambdas capture the item bound most recently.
     */
    void bindListeners(final ViewHolder holder) {
        holder.articleCard.setOnClickListener(v -> onArticleClicked(holder, v));
        holder.likeArticle.setOnClickListener(v -> onLikeClicked(holder, v));
        holder.shareArticle.setOnClickListener(v -> onShareClicked(holder, v));
        holder.downloadArticle.setOnClickListener(v -> onDownloadClicked(holder, v));
        holder.downloadedIcon.setOnClickListener(v -> onDeleteArticleClicked(holder, v));
        holder.articleSource.setOnClickListener(v -> onArticleSourceClicked(holder, v));
        holder.sourceIcon.setOnClickListener(v -> onSourceIconClicked(holder, v));
    }

    /**
     * Exactly one of the three download views is visible per status: NONE or FAILED shows the
     * download button, DOWNLOADING the spinner, DOWNLOADED the downloaded icon. Any other status
     * hides all three.
     */
    void initDownloadingProgress(final ViewHolder holder) {
        // Phases of viewing downloading.


        // should we see or not to see the cloudDownloadIcon.
        holder.downloadArticle.setVisibility((holder.newsItem.getDownloadStatus() == NewsItem.DownloadStatus.NONE
                || holder.newsItem.getDownloadStatus() == NewsItem.DownloadStatus.FAILED) ? View.VISIBLE : View.GONE);

        holder.downloadedIcon.setVisibility(holder.newsItem.getDownloadStatus() == NewsItem.DownloadStatus.DOWNLOADED ? View.VISIBLE
                : View.GONE);

        holder.downloadingSpinner.setVisibility(holder.newsItem.getDownloadStatus() == NewsItem.DownloadStatus.DOWNLOADING ? View.VISIBLE
                : View.GONE);

    }

    /**
     * Loads the logo for the item's source from a fixed URL built from the source value plus
     * ".png". It skips the memory cache and keeps the source data on disk.
     */
    protected void loadSourceIcon(final ViewHolder holder) {

        ImageLoaderBuilder builder = ImageLoaderBuilder.create(holder.articleCard.getContext());
        builder.loadUrl("https://cdn.news-images.example/logos/" + holder.newsItem.getSource() + ".png");
        builder.skipMemoryCache();
        builder.setDiskCacheStrategy(ImageLoader.DiskCacheStrategy.SOURCE);
        builder.into(holder.sourceIcon);


    }

    @Override
    public void bindView(final ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The base class always passes this check. A subclass whose getType differs, such as the
        // small card, skips the whole block and binds the holder itself.
        if (getType() == R.id.news_list_big_card_item) {
            holder.newsItem = getModel();

            // A placeholder; the date handling below replaces this text or hides the view.
            holder.articleTime.setText(holder.newsItem.getArticleId());
            holder.articleTitle.setText(holder.newsItem.getTitle());
            // The multi-source badge appears only when the item has at least one associate.
            holder.multiSourcesBadge.setVisibility(holder.newsItem.getAssociates() > 0 ? View.VISIBLE : View.GONE);

            // Clears a recycled holder's previous image so it does not show while the new one
            // loads or when there is none.
            if (holder.articleImage != null) {
                holder.articleImage.setImageDrawable(null);
            }

            // Load large card images.
            LargeImage largeImage =holder.newsItem.getLargeImage();
            // The image is visible by default and hidden only if the load request throws. With no
            // URL it stays visible but empty.
            holder.articleImage.setVisibility(View.VISIBLE);
            if (largeImage != null && largeImage.getUrl() != null && largeImage.getUrl().length() > 0) {
                String url = largeImage.getUrl();
                try {
                    ImageLoaderBuilder builder = ImageLoaderBuilder.create(holder.articleCard.getContext());
                    // Requests the wide, uncropped variant of the URL, bypassing the memory cache.
                    builder.loadUrl(imageManager.generateWidePhoneNoCropImage(url));
                    builder.skipMemoryCache();
                    builder.setDiskCacheStrategy(ImageLoader.DiskCacheStrategy.SOURCE);
                    builder.into(holder.articleImage);
                } catch (Exception e) {
                    holder.articleImage.setVisibility(View.GONE);

                }
            }


            adjustColorTint(holder.newsItem, holder.likeArticle);

            holder.articleHasVideos.setVisibility(holder.newsItem.hasVideos() ? View.VISIBLE : View.GONE);
            holder.articleHasImages.setVisibility(holder.newsItem.hasImages() ? View.VISIBLE : View.GONE);

            // Without a date the time view is hidden rather than left showing the article id.
            if (holder.newsItem.getDateIso8601() != null) {
                holder.articleTime.setText(dateTime.getRelativeTimeString(holder.newsItem.getDateIso8601()));
                holder.articleTime.setVisibility(View.VISIBLE);
            } else {
                holder.articleTime.setVisibility(View.GONE);
            }

            holder.articleSource.setText(holder.newsItem.getSourceTitle());

            // check if the view is video type.
            boolean isVideoItem = holder.isVideoItem();

            // A video item shows the play button and hides the videos badge. For example,
            // hasVideos true plus a video item gives play visible and the badge gone, so the
            // earlier badge setting is overridden here.
            holder.videoPlayButton.setVisibility(isVideoItem ? View.VISIBLE : View.GONE);
            holder.articleHasVideos.setVisibility((holder.newsItem.hasVideos() && !isVideoItem) ? View.VISIBLE : View.GONE);
            holder.articleHasImages.setVisibility(holder.newsItem.hasImages() ? View.VISIBLE : View.GONE);

            // Sets the download views from the status stored on the item, which survives
            // rebinding.
            initDownloadingProgress(holder);

            loadSourceIcon(holder);

            // Listeners are attached last, after holder.newsItem points at this model.
            bindListeners(holder);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.newsitem_list_big_card;
    }

    @Override
    public int getType() {
        // Serves as the adapter's view type and as the bindView guard above.
        return R.id.news_list_big_card_item;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Most view fields are filled by ButterKnife.bind. newsItem is set by bindView, and
     * articleCard is the root view used for card taps and as the loader's Context.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sourceIcon)
        public ImageView sourceIcon;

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

        @BindView(R.id.download_article)
        public ImageView downloadArticle;

        /**
         * Package-private, unlike the other views; the item classes in this package reach it
         * directly.
         */
        @BindView(R.id.like_article)
        AppCompatImageView likeArticle;

        @BindView(R.id.videoPlay)
        public ImageView videoPlayButton;

        @BindView(R.id.multi_sources_coverage)
        public AppCompatTextView multiSourcesBadge;

        @BindView(R.id.loading_spinner)
        public ContentLoadingProgressBar downloadingSpinner;

        @BindView(R.id.downloaded)
        public ImageView downloadedIcon;

        public NewsItem newsItem;

        View articleCard;


        public ViewHolder(View view) {
            this(view, true);
        }

        /**
         * With bindViews false, articleCard and every bound view stay null, so bindView must not
         * run on such a holder. getViewHolder always passes true.
         */
        public ViewHolder(View view, boolean bindViews) {
            super(view);
            if (bindViews) {
                articleCard = view;
                ButterKnife.bind(this, view);
            }
        }

        /**
         * False before any item has been bound.
         */
        public boolean isVideoItem() {
            return newsItem != null && newsItem.isVideoItem();
        }

        @Override
        public String toString() {
            // Reads articleTitle, so it needs a holder whose views are bound.
            return super.toString() + " '" + this.articleTitle.getText() + "'";
        }
    }
}
