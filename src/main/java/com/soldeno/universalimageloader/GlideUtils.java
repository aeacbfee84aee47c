/*
 * Gets Glide's request manager for a Context, cast to GlideRequestManager; any other manager type
 * throws ClassCastException.
 */
package com.soldeno.universalimageloader;

import android.content.Context;

public final class GlideUtils {
    public static GlideRequestManager requestManagerFor(Context context) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(context);
    }
}
