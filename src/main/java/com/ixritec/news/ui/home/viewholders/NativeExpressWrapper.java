/*
 * Wraps an already built NativeExpressAdView as a list card whose item view is the ad view itself.
 */
package com.ixritec.news.ui.home.viewholders;

import com.google.android.gms.ads.NativeExpressAdView;

public class NativeExpressWrapper extends BaseCardViewHolder {
    public NativeExpressWrapper(NativeExpressAdView view) {
        super(view);
    }
}
