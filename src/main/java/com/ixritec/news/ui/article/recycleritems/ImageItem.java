/*
 * Image row inside the article details. bindView escapes the wrapper's value as a URL and loads it
 * into the image view through ImageLoaderBuilder. It then makes the image clickable so the
 * listener receives the wrapper's position and the view. The listener is weakly held and optional,
 * and clicks are dropped once it is gone.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.news.R;
import com.ixritec.news.listeners.ArticleDetailsListener;
import com.ixritec.news.models.DetailsWrapper;
import com.ixritec.news.uri.UrlUtil;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import java.lang.ref.WeakReference;
import java.util.List;

public class ImageItem extends DetailsItem {

    private WeakReference<ArticleDetailsListener> listener;

    /**
     * Package-private; DetailsItemFactory in this package creates it.
     */
    ImageItem(@NonNull final DetailsWrapper model, @Nullable final ArticleDetailsListener listener) {
        super(model);
        this.listener = new WeakReference<>(listener);
    }

    private void onImageClicked(final View v){
        // This is null when no listener was passed or when it has been collected, and the click is
        // then ignored.
        if (listener.get() != null) {
            // Reports the position stored on the wrapper rather than the adapter's row index.
            listener.get().onImageClicked(getModel().getPosition(), v);
        }
    }

    private void bindListeners(final ViewHolder h) {
        h.imageView.setOnClickListener(v -> { onImageClicked(v); });
    }

    @Override
    public void bindView(final DetailsItem.ViewHolder holder, final List<Object> payloads) {
        super.bindView(holder, payloads);
        // Any exception from URL escaping or image loading is printed and swallowed so one bad
        // image does not crash the list. The click listener is then removed, so a recycled view
        // does not report its earlier row.
        try {
            // A new builder is created on each bind from the image view's context.
            ImageLoaderBuilder builder = ImageLoaderBuilder.create(((ViewHolder) holder).imageView.getContext());

            builder.loadUrl(UrlUtil.getEscapedUrl(getModel().getValue()));

            builder.into(((ViewHolder) holder).imageView);
            // The click listener is attached only after loading has started without an exception.
            bindListeners(((ViewHolder) holder));
        } catch (final Exception e) {
            e.printStackTrace();
            ((ViewHolder) holder).imageView.setOnClickListener(null);
        }
    }

    @Override
    public ViewHolder getViewHolder(final View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return (R.layout.article_image_item);
    }

    @Override
    public int getType() {
        return (R.id.article_details_image);
    }

    public static class ViewHolder extends DetailsItem.ViewHolder {

        @BindView(R.id.image)
        ImageView imageView;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
