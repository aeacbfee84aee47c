/*
 * Fragment-scoped injector for the news list fragment, created by MainScreenComponent with a
 * NewsListModule.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.di.scopes.FragmentScope;
import com.ixritec.news.ui.home.NewsListFragment;

@FragmentScope
public interface NewsListComponent {
    void inject(NewsListFragment newsListFragment);
}
