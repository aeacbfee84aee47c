/*
 * Shows one news article as a small list card and forwards taps on the card, the like button and
 * the share button to an ArticleDetailsListener. The list asks getLayoutRes and getViewHolder to
 * build a card, and bindView then fills it from getModel().getNewsItem() and attaches the click
 * handlers. The listener is held weakly, so each handler does nothing once it has been collected.
 * The like handler flips the NewsItem's liked flag itself before notifying, then recolors the
 * button through adjustColorTint.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.listeners.ArticleDetailsListener;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.models.DetailsWrapper;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import java.lang.ref.WeakReference;
import java.util.List;

public class SmallArticleItem extends DetailsItem {

    private DateTimeManagerInterface dateTimeManager;
    /**
     * Weak so this item does not keep the listener alive; every use goes through get() and skips
     * the call when it returns null.
     */
    private WeakReference<ArticleDetailsListener> listener;
    /**
     * Turns the article's large image URL into the URL of the small no-crop card image.
     */
    private ImageManager imageManager;

    SmallArticleItem(DetailsWrapper model,
                     ArticleDetailsListener listener,
                     DateTimeManagerInterface dateTimeManager,
                     ImageManager imageManager) {

        super(model);
        // Every small card sets the inherited mSelectable flag to false.
        mSelectable = false;
        this.dateTimeManager = dateTimeManager;
        this.listener = new WeakReference<>(listener);
        this.imageManager = imageManager;
    }

    /**
     * A tap anywhere on the card reports the wrapped model as the opened article.
     */
    private void onArticleCardClick(View view) {
        if (listener.get() != null) {
            listener.get().onArticleClick(getModel());
        }
    }

    private void bindListeners(SmallArticleItem.ViewHolder card) {
        // Handlers are set again on every bind, replacing those of whatever item the recycled
        // holder showed before, so clicks always refer to this item's model.
        card.articleCard.setOnClickListener(view -> onArticleCardClick(view));
        card.likeArticle.setOnClickListener(view -> onLikeClicked(card, view));
        card.shareArticle.setOnClickListener(view -> onShareClicked(view));

        // Both download views are hidden on every bind, so this card never shows them.
        card.downloadedIcon.setVisibility(View.GONE);
        card.downloadArticle.setVisibility(View.GONE);
    }

    /**
     * Flips the liked flag on the holder's NewsItem, then calls the matching listener method: an
     * unliked item becomes liked and onArticleLiked runs, and a second tap sets it back and calls
     * onArticleUnLiked. With no listener, neither the flag nor the tint changes.
     */
    private void onLikeClicked(SmallArticleItem.ViewHolder card, View view) {
        if (listener.get() != null) {
            if (!card.newsItem.isLiked()) {
                card.newsItem.setLiked(true);
                listener.get().onArticleLiked(getModel());
            } else {
                card.newsItem.setLiked(false);
                listener.get().onArticleUnLiked(getModel());
            }
            // The cast holds because bindListeners attaches this handler only to likeArticle.
            adjustColorTint(card.newsItem, (AppCompatImageView) view);
        }
    }

    private void onShareClicked(View view) {
        if (listener.get() != null) {
            listener.get().onItemShare(getModel());
        }
    }

    /**
     * Liked items get colorPrimary and others darkGrey. The color resource is resolved through the
     * view's context and applied as a one-color tint for all states.
     */
    void adjustColorTint(NewsItem newsItem, AppCompatImageView imageView) {
        @ColorRes int color = (newsItem.isLiked() ? R.color.colorPrimary : R.color.darkGrey);
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), color)));
    }

    @Override
    public void bindView(DetailsItem.ViewHolder viewHolder, List<Object> payloads) {
        SmallArticleItem.ViewHolder card;
        super.bindView(viewHolder, payloads);
        card = (SmallArticleItem.ViewHolder) viewHolder;

        // The holder keeps this NewsItem so that the like handler and isVideoItem read the article
        // currently shown.
        card.newsItem = getModel().getNewsItem();

        card.articleTime.setText(card.newsItem.getArticleId());
        card.articleTitle.setText(card.newsItem.getTitle());
        // The badge shows only when getAssociates() is positive: for example, 2 makes it visible
        // and 0 hides it.
        card.multiSourcesBadge.setVisibility((card.newsItem.getAssociates() > 0 ? View.VISIBLE : View.GONE));

        if (card.articleImage != null) {
            // Clearing the old drawable keeps a recycled card from showing the previous article's
            // picture while the new one loads.
            card.articleImage.setImageDrawable(null);
        }

        // Prefers the large image, sized through imageManager for the small card, and falls back
        // to getImage() when there is no large image or it has no URL.
        if (card.newsItem.getLargeImage() != null && card.newsItem.getLargeImage().getUrl() != null) {
            ImageLoaderBuilder builder = ImageLoaderBuilder.create(card.articleCard.getContext());
            builder.loadUrl(imageManager.generateSmallCardNoCropImage(card.newsItem.getLargeImage().getUrl()));
            builder.into(card.articleImage);
        } else {
            ImageLoaderBuilder builder = ImageLoaderBuilder.create(card.articleCard.getContext());
            builder.loadUrl(card.newsItem.getImage());
            builder.into(card.articleImage);
        }

        card.articleImage.setVisibility(View.VISIBLE);

        adjustColorTint(card.newsItem, card.likeArticle);

        card.articleHasVideos.setVisibility((card.newsItem.hasVideos() ? View.VISIBLE : View.GONE));
        card.articleHasImages.setVisibility((card.newsItem.hasImages() ? View.VISIBLE : View.GONE));

        // With a date, the time view shows relative text such as a time since publishing; without
        // one, the view is hidden.
        if (card.newsItem.getDateIso8601() != null) {
            card.articleTime.setText(dateTimeManager.getRelativeTimeString(card.newsItem.getDateIso8601()));
            card.articleTime.setVisibility(View.VISIBLE);
        } else {
            card.articleTime.setVisibility(View.GONE);
        }

        card.articleSource.setText(card.newsItem.getSourceTitle());

        // For a video item the play button shows and the has-videos icon is hidden, since the
        // button already marks the video; the has-images icon follows hasImages alone.
        boolean isVideoContent = card.isVideoItem();
        card.videoPlayButton.setVisibility((isVideoContent) ? View.VISIBLE : View.GONE);
        card.articleHasVideos.setVisibility(card.newsItem.hasVideos() && !isVideoContent ? View.VISIBLE : View.GONE);
        card.articleHasImages.setVisibility(card.newsItem.hasImages() ? View.VISIBLE : View.GONE);

        bindListeners(card);
    }

    /**
     * Holds the card's child views; ButterKnife.bind fills the annotated fields through
     * SmallArticleItem$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends DetailsItem.ViewHolder {

        @BindView(R.id.article_time)
        public TextView articleTime;

        @BindView(R.id.article_source)
        public TextView articleSource;

        @BindView(R.id.article_title)
        public TextView articleTitle;

        @BindView(R.id.article_image)
        public ImageView articleImage;

        @BindView(R.id.article_has_images)
        ImageView articleHasImages;

        @BindView(R.id.article_has_videos)
        ImageView articleHasVideos;

        @BindView(R.id.share_article)
        ImageView shareArticle;

        @BindView(R.id.like_article)
        AppCompatImageView likeArticle;

        @BindView(R.id.videoPlay)
        public ImageView videoPlayButton;

        @BindView(R.id.multi_sources_coverage)
        AppCompatTextView multiSourcesBadge;

        @BindView(R.id.downloaded)
        View downloadedIcon;

        @BindView(R.id.download_article)
        View downloadArticle;

        public NewsItem newsItem;
        /**
         * Root card view; it receives the card click handler and supplies the image loader's
         * context.
         */
        View articleCard;

        public ViewHolder(View view) {
            this(view, true);
        }

        /**
         * With applyButterknife false, neither articleCard nor any annotated field is set here.
         */
        public ViewHolder(View view, boolean applyButterknife) {
            super(view);

            if (applyButterknife) {
                articleCard = view;
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Returns false when no NewsItem has been bound yet.
         */
        boolean isVideoItem() {
            return newsItem != null && newsItem.isVideoItem();
        }

        @Override public String toString() {
            return super.toString() + " '" + articleTitle.getText() + "'";
        }

    }

    @Override
    public SmallArticleItem.ViewHolder getViewHolder(View v) {
        return new SmallArticleItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.newsitem_list_small_card;
    }

    @Override
    public int getType() {
        // An id resource value serves as this item's type number.
        return R.id.news_list_small_card_item;
    }

}
