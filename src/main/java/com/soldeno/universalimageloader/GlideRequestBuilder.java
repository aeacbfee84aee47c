/*
 * Subclass of Glide's RequestBuilder that GlideRequestManager creates and GlideImageLoader chains
 * on. Each override calls the superclass and then yields this class again, either by returning
 * this after dropping the superclass result or by casting that result. The casts therefore rely on
 * the superclass handing back this same builder. withDecodeFormat adds a differently named entry
 * to format.
 */
package com.soldeno.universalimageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Builder whose chained calls keep returning this type, so its own methods like withDecodeFormat
 * stay reachable anywhere in a chain.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{
    /**
     * Package-private; instances come from GlideRequestManager.as.
     */
    GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // Arguments go straight to RequestBuilder; this class keeps no state of its own.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> targetListener) {
        // Returns this instead of casting the superclass result, so the chain carries on with this
        // same builder.
        super.addListener(targetListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // The cast assumes the superclass returns this same builder; any other RequestBuilder
        // would fail here with ClassCastException.
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * GlideImageLoader calls this together with circleCrop for CIRCLE transforms.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // GlideImageLoader reaches this through applyDiskCacheStrategy, at most once per request,
        // with one of five Glide strategies.
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    /**
     * Wraps the superclass format method under its own name; GlideImageLoader uses it to ask for
     * RGB_565 decoding.
     */
    public GlideRequestBuilder<TranscodeType> withDecodeFormat(com.bumptech.glide.load.DecodeFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.format(format);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // Returning this instead of casting keeps the chain on this builder whatever type the
        // superclass declares for load's result.
        super.load(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String url) {
        // Returns this for the same reason as load(Object).
        super.load(url);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // GlideImageLoader calls this only when both width and height are zero or more, e.g.
        // override(200, 100) after resize(200, 100).
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> key, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(key, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float size) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(size);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        // GlideImageLoader always passes true here.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean value) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(value);
    }
}
