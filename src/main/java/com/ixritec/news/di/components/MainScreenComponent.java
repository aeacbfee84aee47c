/*
 * Injects the home activity and creates the fragment-scoped news list component from a
 * NewsListModule.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.di.modules.NewsListModule;
import com.ixritec.news.ui.home.HomeActivity;

public interface MainScreenComponent {
    void inject(HomeActivity homeActivity);
    NewsListComponent plus(NewsListModule newsListModule);
}
