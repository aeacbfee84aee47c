/*
 * A small variant of AdNativeExpressItem that passes its news item, ad unit id, test device and
 * load listener unchanged to the parent.
 */
package com.ixritec.news.ui.home.recycleritems;

import com.ixritec.entities.NewsItem;

public class SmallAdNativeExpressItem extends AdNativeExpressItem {
    public SmallAdNativeExpressItem(NewsItem newsItem, String adUnitId, String testDevice, OnAdLoadedListener onAdLoadedListener) {
        super(newsItem, adUnitId, testDevice, onAdLoadedListener);
    }

}
