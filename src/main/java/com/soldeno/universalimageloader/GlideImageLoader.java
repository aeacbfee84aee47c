/*
 * Implements ImageLoader on Glide. buildRequest turns an ImageOptions into a GlideRequestBuilder
 * by mapping the disk cache strategy, circle transform and size, and load then sends that request
 * to one of three targets. A drawable callback wins over an image callback, which wins over
 * loading straight into the ImageView.
 */
package com.soldeno.universalimageloader;

import android.graphics.drawable.Drawable;

public class GlideImageLoader implements ImageLoader {

    private static void applyDiskCacheStrategy(final GlideRequestBuilder<Drawable> request, ImageOptions options) {
        // A null strategy, or SOURCE, which has no case below, leaves Glide's own disk cache
        // default in place.
        if (options.diskCacheStrategy != null) {
            switch (options.diskCacheStrategy) {
                case ALL:
                    request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    break;
                case RESOURCE:
                    request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
                    break;
                case NONE:
                    request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                    break;
                case DATA:
                    request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
                    break;
                case AUTOMATIC:
                    request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
                    break;
            }
        }
    }

    private static void applyCircleCrop(final GlideRequestBuilder<Drawable> request, ImageOptions options) {
        // Switching on the enum needs a non-null transform; only CIRCLE changes the request,
        // applying centerCrop and then circleCrop.
        switch (options.transform) {
            case CIRCLE:
                request.centerCrop().circleCrop();
                break;
        }
    }

    private static GlideRequestBuilder<Drawable> buildRequest(ImageOptions options) {
        // Every request skips the memory cache and prefers the 16-bit RGB_565 decode format,
        // whatever the options say.
        GlideRequestBuilder<Drawable> request = GlideUtils
                .requestManagerFor(options.context.get())
                .loadUrl(options.url)
                .skipMemoryCache(true)
                .withDecodeFormat(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565);
        applyDiskCacheStrategy(request, options);
        applyCircleCrop(request, options);
        // Both sizes must be zero or more for an override; the default of -1 in either one keeps
        // Glide's own sizing, e.g. resize(200, -1) sets no override.
        if (options.height > -1 && options.width > -1) {
            request.override(options.width, options.height);
        }
        return request;
    }

    @Override
    public void load(final ImageOptions options) {
        com.bumptech.glide.RequestBuilder requestBuilder = buildRequest(options);

        // On this path the ImageView is never touched, even if one was set.
        if (options.drawableCallback != null) {
            requestBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    options.drawableCallback.onSuccess(drawable);
                }

                @Override
                public void onLoadFailed(Drawable drawable) {
                    options.drawableCallback.onFailure(drawable);
                }
            });
        } else if (options.imageCallback != null) {
            requestBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    if (options.imageCallback != null) {
                        options.imageCallback.onSuccess();
                    }
                    // The view is held weakly and may have been collected before the load
                    // finishes, so it is checked before use.
                    if (options.imageView.get() != null) {
                        options.imageView.get().setImageDrawable(resource);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (options.imageCallback != null) {
                        options.imageCallback.onError();
                    }
                }
            });
        } else {
            // With no callback, Glide loads straight into the view, so imageView must have been
            // set and still refer to a live view.
            requestBuilder.into(options.imageView.get());
        }
    }
}
