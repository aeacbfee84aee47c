/*
 * Base for ad cards; each subclass implements destroyAd to release its ad.
 */
package com.ixritec.news.ui.home.viewholders;

import android.view.View;

public abstract class BaseCardAdViewHolder extends BaseCardViewHolder {
    public abstract void destroyAd();

    BaseCardAdViewHolder(View viewItem) {
        super(viewItem);
    }
}
