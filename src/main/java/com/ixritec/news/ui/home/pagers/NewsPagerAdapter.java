/*
 * Contract for tab pagers: page count, selection, reset and a tab view for each position.
 */
package com.ixritec.news.ui.home.pagers;

import android.view.View;

public interface NewsPagerAdapter {
    int getSize();
    void setSelection(int page);
    void clear();
    View getTabView(int position);
}
