/*
 * Fluent front end for ImageLoader: the setters fill one ImageOptions object and return this, and
 * one of the into methods hands that object to the wrapped loader, which is GlideImageLoader by
 * default. The builder keeps no per-call copy, so a later into call reuses every setting and
 * callback from earlier ones. toBitmap is a standalone helper that rasterises any Drawable.
 */
package com.soldeno.universalimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ImageLoaderBuilder implements ImageLoader {
    private ImageLoader loader;
    private ImageLoader.ImageOptions options;

    public ImageLoaderBuilder(Context context) {
        this(context, new GlideImageLoader());
    }

    /**
     * A BitmapDrawable that has a bitmap is returned as is, not copied; otherwise the drawable is
     * drawn onto a new ARGB_8888 bitmap at its intrinsic size, e.g. 48x48, or at 1x1 when either
     * intrinsic dimension is zero or negative.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1,
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the canvas for draw to fill it, and this also changes the drawable's
        // own bounds for other users.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public ImageLoaderBuilder(Context context, ImageLoader loader) {
        this.loader = loader;
        options = new ImageOptions();
        // Only the context is held weakly; the builder keeps the loader and options strongly.
        options.context = new WeakReference<>(context);
    }

    public static ImageLoaderBuilder create(Context context) {
        return new ImageLoaderBuilder(context);
    }

    @Override
    public void load(final ImageOptions options) {
        loader.load(options);
    }

    public ImageLoaderBuilder setDiskCacheStrategy(DiskCacheStrategy strategy) {
        options.diskCacheStrategy = strategy;
        return this;
    }

    public ImageLoaderBuilder skipMemoryCache() {
        options.skipMemoryCache = true;
        return this;
    }

    public void into(final ImageView imageView) {
        options.imageView = new WeakReference<>(imageView);
        loader.load(options);
    }

    public void intoWithCallback(final ImageView imageView, final ImageCallback imageCallback) {
        options.imageView = new WeakReference<>(imageView);
        options.imageCallback = imageCallback;
        loader.load(options);
    }

    /**
     * No ImageView is set here, and GlideImageLoader checks drawableCallback before anything else.
     */
    public void intoWithDrawableCallback(DrawableCallback drawableCallback) {
        options.drawableCallback = drawableCallback;
        loader.load(options);
    }

    public ImageLoaderBuilder loadUri(Uri uri) {
        options.url = uri.toString();
        return this;
    }

    public ImageLoaderBuilder loadUrl(String url) {
        options.url = url;
        return this;
    }

    public ImageLoaderBuilder resize(int width, int height) {
        options.width = width;
        options.height = height;
        return this;
    }

    public ImageLoaderBuilder setTransform(TransformType transformType) {
        options.transform = transformType;
        return this;
    }

}
