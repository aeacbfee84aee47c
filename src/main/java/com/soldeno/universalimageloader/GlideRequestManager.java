package com.soldeno.universalimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.k_2;
import com.bumptech.glide.o.h_2;
import com.bumptech.glide.o.m_2;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances.
 */
public class GlideRequestManager extends k_2 {

    public GlideRequestManager(com.bumptech.glide.c_2 glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> k() {
        return (GlideRequestBuilder<Drawable>) super.k();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> i(Class<ResourceType> clazz) {
        // Creating builders here is what lets the casts in k, j and loadUrl hold, as long as the
        // superclass builds them through i.
        return new GlideRequestBuilder<>(b, this, clazz, c);
    }

    @Override
    public GlideRequestBuilder<Bitmap> j() {
        return (GlideRequestBuilder<Bitmap>) super.j();
    }

    public GlideRequestBuilder<Drawable> loadUrl(String url) {
        return (GlideRequestBuilder<Drawable>) super.p(url);
    }

    /**
     * Wraps options that are not {@link GlideRequestOptions} before applying them.
     */
    @Override
    protected void u(com.bumptech.glide.r.f_2 options) {
        // Keeping the options as GlideRequestOptions lets later chained calls return this module's
        // type.
        if (options instanceof GlideRequestOptions) {
            super.u(options);
        } else {
            super.u(new GlideRequestOptions().b(options));
        }
    }
}
