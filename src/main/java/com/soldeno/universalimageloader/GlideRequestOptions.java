package com.soldeno.universalimageloader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.o.j_2;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.r.f_2 implements Cloneable {
    /**
     * Each override only narrows the return type so that chains keep this class. The casts rely on
     * the superclass returning an instance of this class.
     */
    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }

    @Override
    public GlideRequestOptions X(int i, int i1) {
        return (GlideRequestOptions) super.X(i, i1);
    }

    @Override
    public GlideRequestOptions Y(com.bumptech.glide.g_2 priority) {
        return (GlideRequestOptions) super.Y(priority);
    }

    @Override
    public <Y> GlideRequestOptions c0(h_2<Y> data, Y option) {
        return (GlideRequestOptions) super.c0(data, option);
    }

    @Override
    public GlideRequestOptions e0(com.bumptech.glide.load.g_2 option) {
        return (GlideRequestOptions) super.e0(option);
    }

    @Override
    public GlideRequestOptions f0(float v) {
        return (GlideRequestOptions) super.f0(v);
    }

    @Override
    public GlideRequestOptions g0(boolean b) {
        return (GlideRequestOptions) super.g0(b);
    }

    @Override
    public GlideRequestOptions h0(m_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.h0(transformation);
    }

    @Override
    public GlideRequestOptions m0(boolean b) {
        return (GlideRequestOptions) super.m0(b);
    }

    @Override
    public GlideRequestOptions b(com.bumptech.glide.r.a<?> request) {
        return (GlideRequestOptions) super.b(request);
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions clone() {
        // The cast relies on clone keeping the runtime class.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions g(Class<?> clazz) {
        return (GlideRequestOptions) super.g(clazz);
    }

    @Override
    public GlideRequestOptions h(j_2 strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    public GlideRequestOptions i(com.bumptech.glide.load.q.d.m_2 compress) {
        return (GlideRequestOptions) super.i(compress);
    }

    @Override
    public GlideRequestOptions Q() {
        // Unlike the other overrides, this returns this instead of the superclass result.
        super.Q();
        return this;
    }

}
