package com.soldeno.universalimageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.q.d.m_2;

/**
 * Builder whose chained calls keep returning this type, so methods like withDecodeFormat and
 * withoutTransition stay reachable anywhere in a chain.
 */
public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable{
    /**
     * Package-private; instances come from GlideRequestManager.i.
     */
    GlideRequestBuilder(com.bumptech.glide.c_2 glide, k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> n0(com.bumptech.glide.r.e_2<TranscodeType> targetListener) {
        // Returns this instead of the superclass result, so the chain keeps this builder.
        super.n0(targetListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(com.bumptech.glide.r.a<?> options) {
        // The casts rely on the superclass returning an instance of this class.
        return (GlideRequestBuilder<TranscodeType>) super.b(options);
    }

    /**
     * GlideImageLoader calls this together with withoutAnimation for CIRCLE transforms.
     */
    public GlideRequestBuilder<TranscodeType> withoutTransition() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    public GlideRequestBuilder<TranscodeType> withoutAnimation() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g(Class<?> clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.g(clazz);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(com.bumptech.glide.load.o.j_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.h(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i(m_2 compress) {
        return (GlideRequestBuilder<TranscodeType>) super.i(compress);
    }

    /**
     * GlideImageLoader uses this with PREFER_RGB_565 on every request.
     */
    public GlideRequestBuilder<TranscodeType> withDecodeFormat(com.bumptech.glide.load.b_2 format) {
        return (GlideRequestBuilder<TranscodeType>) super.k(format);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> F0(Object model) {
        // Returns this instead of the superclass result, so the chain keeps this builder.
        super.F0(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> G0(String url) {
        // Returns this for the same reason as F0.
        super.G0(url);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> S() {
        return (GlideRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> U() {
        return (GlideRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.X(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Y(com.bumptech.glide.g_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.Y(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> c0(h_2<Y> key, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(key, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(com.bumptech.glide.load.g_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(float size) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(size);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h0(com.bumptech.glide.load.m_2<Bitmap> testTransformation) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(testTransformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m0(boolean value) {
        return (GlideRequestBuilder<TranscodeType>) super.m0(value);
    }
}
