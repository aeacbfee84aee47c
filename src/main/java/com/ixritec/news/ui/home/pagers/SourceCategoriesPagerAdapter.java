/*
 * Pager adapter that shows a source's categories as pages and ignores the fragment and title lists
 * inherited from the base class. Each page number maps to a category index through startPosition
 * plus page times increment, so one adapter can cover every second category or walk backwards.
 * Titles, tab views and fragments are all derived from the category at that mapped index. getItem
 * creates a fresh NewsListFragment for each request.
 */
package com.ixritec.news.ui.home.pagers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ixritec.entities.Source;
import com.ixritec.news.R;
import com.ixritec.news.ui.home.NewsListFragment;

public class SourceCategoriesPagerAdapter extends BaseFragmentPagerAdapter {

    private final Source source;
    private final int startPosition;
    private final int increment;

    /**
     * For example, with startPosition 1 and increment 2, pages 0, 1 and 2 map to categories 1, 3
     * and 5.
     */
    private int getRealPosition(int position) {
        return startPosition + (position * increment);
    }

    public SourceCategoriesPagerAdapter(FragmentManager fm, Context context, Source source, int startPosition, int increment) {
        super(fm, context);
        this.source = source;
        this.startPosition = startPosition;
        this.increment = increment;
    }

    @Override
    public void setSelection(int page) {
        // No-op.
    }

    /**
     * The pages whose mapped index falls within the categories; with 6 categories, startPosition 1
     * and increment 2 give 3.
     */
    @Override
    public int getCount() {
        return increment > 0 ? (source.getCategories().size() - startPosition + increment - 1) / increment
                : startPosition / -increment + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return source.getCategories().get(getRealPosition( position)).getTitle();
    }

    @Override
    public int getSize() {
        return getCount();
    }


    @Override
    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        TextView tv = v.findViewById(R.id.text1);
        // The title comes from getPageTitle because this adapter never fills mTabTitles.
        tv.setText(getPageTitle(position));
        return v;
    }

    @Override
    public NewsListFragment getItem(int position) {
        // The parameter is overwritten with the category index, so both the category lookup and
        // the index passed on use the mapped value.
        position = getRealPosition(position);
        return NewsListFragment.createNewsListFragment(
                source,
                source.getCategories().get(position),
                false,
                false,
                position, position == startPosition);
    }

}
