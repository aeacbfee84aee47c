/*
 * Declares the loader contract and its option bag: callers fill an ImageOptions, usually through
 * ImageLoaderBuilder, and pass it to load, which reports through whichever callback is set.
 */
package com.soldeno.universalimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public interface ImageLoader {
    void load(final ImageOptions options);

    /**
     * GlideImageLoader maps every value except SOURCE to a Glide strategy.
     */
    enum DiskCacheStrategy {
        SOURCE,
        RESOURCE,
        DATA,
        AUTOMATIC,
        ALL,
        NONE
    }

    enum TransformType {
        NONE,
        CIRCLE
    }

    class ImageOptions {
        /**
         * Context and view are held weakly so a pending load does not keep them alive, and get()
         * may return null once they are collected.
         */
        WeakReference<Context> context;
        WeakReference<ImageView> imageView;
        /**
         * -1 means unset; GlideImageLoader overrides the size only when both values are zero or
         * more.
         */
        int width = -1;
        int height = -1;
        String url;
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
        TransformType transform = TransformType.NONE;
        boolean skipMemoryCache;
        ImageCallback imageCallback;
        DrawableCallback drawableCallback;
    }

    class DrawableCallbackAdapter implements DrawableCallback {
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }

        public void onSuccess(Bitmap bitmap) {
            throw null;
        }

        @Override
        public void onSuccess(Drawable drawable) {
            throw null;
        }

        @Override
        public void onFailure(Drawable errorDrawable) {
            throw null;
        }
    }

    interface DrawableCallback {
        void onSuccess(Drawable drawable);

        void onFailure(Drawable drawable);
    }

    interface ImageCallback {
        void onSuccess();

        void onError();
    }
}
