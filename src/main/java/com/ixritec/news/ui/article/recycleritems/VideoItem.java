/*
 * Shows one video attached to an article as a thumbnail card and reports taps on it to an
 * ArticleDetailsListener. bindView picks the thumbnail from the model's value, loads it into the
 * holder's image view with ImageLoaderBuilder and attaches the click handler. The listener is kept
 * weakly, so a tap after it has been collected does nothing.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.news.R;
import com.ixritec.news.listeners.ArticleDetailsListener;
import com.ixritec.news.models.DetailsWrapper;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import java.lang.ref.WeakReference;
import java.util.List;

public class VideoItem extends DetailsItem {

    /**
     * Weak so the item does not keep the listener alive; the click handler checks get() before
     * use.
     */
    private WeakReference<ArticleDetailsListener> listener;

    VideoItem(DetailsWrapper model, ArticleDetailsListener listener) {
        super(model);
        this.listener = new WeakReference<>(listener);
    }

    private void onVideoCardClick(View view) {
        if (listener.get() != null) {
            // Passes the raw value, either a full URL or a video id, rather than the wrapper.
            listener.get().onVideoClicked(getModel().getValue());
        }
    }

    private void bindListeners(VideoItem.ViewHolder card) {
        card.imageView.setOnClickListener(view -> onVideoCardClick(view));
    }

    @Override
    public void bindView(DetailsItem.ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);

        String image;

        // Full URLs use the article image, otherwise the value is a YouTube video id
        if (getModel().getValue().startsWith("http")){
            // Any value starting with "http", https included, takes this branch and shows the
            // article's own image.
            image = getModel().getArticle().getImage();
        } else {
            image = String.format("https://img.youtube.com/vi/%s/0.jpg",getModel().getValue());
        }

        VideoItem.ViewHolder card = (VideoItem.ViewHolder) viewHolder;

        ImageLoaderBuilder builder = ImageLoaderBuilder.create(card.imageView.getContext());
        builder.loadUrl(image);
        builder.into(card.imageView);

        // Set on every bind so that a recycled holder reports this item's value.
        bindListeners(card);
    }

    public static class ViewHolder extends DetailsItem.ViewHolder {

        @BindView(R.id.image)
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public VideoItem.ViewHolder getViewHolder(View v) {
        return new VideoItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.article_video_item;
    }

    @Override
    public int getType() {
        // An id resource value serves as this item's type number.
        return R.id.article_details_video;
    }

}
