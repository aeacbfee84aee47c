/*
 * Empty AppGlideModule subclass that adds no components or default options.
 */
package com.soldeno.universalimageloader;

public final class GlideAppModule extends com.bumptech.glide.module.AppGlideModule {
}
