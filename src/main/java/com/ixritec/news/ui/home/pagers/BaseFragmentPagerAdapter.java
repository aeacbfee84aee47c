/*
 * Adapters that turn a list of news-list fragments and their tab titles into ViewPager pages.
 * Callers fill two parallel lists through addFragment. The pager then reads them by index through
 * getItem, getPageTitle and getTabView. setSelection records the chosen page and tells that
 * fragment it is selected. clear empties both lists and resets the selection to the -2 starting
 * value.
 */
package com.ixritec.news.ui.home.pagers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixritec.news.R;
import com.ixritec.news.ui.home.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter implements
        NewsPagerAdapter {

    /**
     * Kept so that clear can ask the manager for its fragments before it resets anything.
     */
    private FragmentManager fragmentManager;
    Context context;


    /**
     * Parallel to mTabTitles, because addFragment appends to both, so index i in one list matches
     * index i in the other.
     */
    List<NewsListFragment> mFragmentList = new ArrayList<>();
    List<String> mTabTitles = new ArrayList<>();

    /**
     * Starts at -2, and clear sets it back to -2; setSelection overwrites it with a real page
     * index.
     */
    int currentSelection = -2;

    BaseFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        fragmentManager = fm;
        this.context = context;
    }

    public void addFragment(NewsListFragment fragment, String title) {
        mFragmentList.add(fragment);
        mTabTitles.add(title);
    }

    @Override
    public void clear() {
        // Nothing is reset when fragmentManager.getFragments() returns null.
        if (fragmentManager.getFragments() != null) {
            mFragmentList.clear();
            mTabTitles.clear();
            currentSelection = -2;
        }
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        super.destroyItem(collection, position, view);
    }

    @Override
    public NewsListFragment getItem(int position) {
        // Hands back the fragment stored by addFragment and does not create a new one; a position
        // at or beyond getCount throws IndexOutOfBoundsException.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles.get(position);
    }

    @Override
    public int getSize() {
        return getCount();
    }

    @Override
    public View getTabView(int position) {
        // The tab layout is inflated with no parent, so the caller decides where the returned view
        // goes.
        View v = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        TextView tv = v.findViewById(R.id.text1);
        tv.setText(mTabTitles.get(position));
        return v;
    }

    @Override
    public void setSelection(int page) {
        // The index is stored before either fragment call, so it is already updated if a call
        // throws; a page outside the list throws IndexOutOfBoundsException.
        currentSelection = page;

        mFragmentList.get(page).notifySelected();
        mFragmentList.get(currentSelection).setSelected(true);
    }
}
