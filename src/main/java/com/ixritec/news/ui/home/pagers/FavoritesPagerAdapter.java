/*
 * Pager adapter that relies entirely on BaseFragmentPagerAdapter, filled through addFragment
 * calls.
 */
package com.ixritec.news.ui.home.pagers;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public class FavoritesPagerAdapter extends BaseFragmentPagerAdapter {

    public FavoritesPagerAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }
}
