/*
 * Injects the search activity; ApiComponent creates it with a SearchModule.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.ui.search.SearchActivity;

public interface SearchComponent {

    void inject(SearchActivity searchActivity);
}
