package com.soldeno.universalimageloader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.o.j_2;

public class GlideImageLoader implements ImageLoader {

    private static void applyDiskCacheStrategy(final GlideRequestBuilder<Drawable> request, ImageOptions options) {
        if (options.diskCacheStrategy != null) {
            switch (options.diskCacheStrategy) {
                case ALL:
                    request.h(j_2.a_4);
                    break;
                case RESOURCE:
                    request.h(j_2.d);
                    break;
                case NONE:
                    request.h(j_2.b);
                    break;
                case DATA:
                    request.h(j_2.c);
                    break;
                case AUTOMATIC:
                    request.h(j_2.e);
                    break;
            }
        }
    }

    private static void applyCircleCrop(final GlideRequestBuilder<Drawable> request, ImageOptions options) {
        // transform must be non-null, since a switch on a null enum throws NullPointerException.
        switch (options.transform) {
            case CIRCLE:
                request.withoutTransition().withoutAnimation();
                break;
        }
    }

    private static GlideRequestBuilder<Drawable> buildRequest(ImageOptions options) {
        // The caller must keep the Context alive until load runs, because the weak reference is
        // read here without a check.
        GlideRequestBuilder<Drawable> request = GlideUtils
                .requestManagerFor(options.context.get())
                .loadUrl(options.url)
                .g0(true)
                .withDecodeFormat(com.bumptech.glide.load.b_2.PREFER_RGB_565);
        applyDiskCacheStrategy(request, options);
        applyCircleCrop(request, options);
        // Both width and height must be at least 0; the default of -1 in either skips sizing.
        if (options.height > -1 && options.width > -1) {
            request.X(options.width, options.height);
        }
        return request;
    }

    @Override
    public void load(final ImageOptions options) {
        com.bumptech.glide.j_2 requestBuilder = buildRequest(options);

        // The callbacks are exclusive. A drawable callback wins over an image callback, and only
        // with neither set does the request go straight into the ImageView.
        if (options.drawableCallback != null) {
            requestBuilder.y0(new com.bumptech.glide.r.j.g_2<Drawable>() {
                @Override
                public void b(Drawable drawable, com.bumptech.glide.r.k.b_2<? super Drawable> transition) {
                    options.drawableCallback.onSuccess(drawable);
                }

                @Override
                public void d(Drawable drawable) {
                    options.drawableCallback.onFailure(drawable);
                }
            });
        } else if (options.imageCallback != null) {
            requestBuilder.y0(new com.bumptech.glide.r.j.g_2<Drawable>() {
                @Override
                public void b(Drawable resource, com.bumptech.glide.r.k.b_2<? super Drawable> transition) {
                    // Checked again because options is mutable and shared with the builder that
                    // created it.
                    if (options.imageCallback != null) {
                        options.imageCallback.onSuccess();
                    }
                    // The ImageView is held weakly; if it is collected before the load finishes,
                    // the drawable is dropped.
                    if (options.imageView.get() != null) {
                        options.imageView.get().setImageDrawable(resource);
                    }
                }

                @Override
                public void d(Drawable errorDrawable) {
                    if (options.imageCallback != null) {
                        options.imageCallback.onError();
                    }
                }
            });
        } else {
            // Reached only with no callback set, so options.imageView must be non-null here.
            requestBuilder.C0(options.imageView.get());
        }
    }
}
