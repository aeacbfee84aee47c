/*
 * Defines what the search presenter can ask its screen to do: show an error, a result list or a
 * no-results notice, supply the card listener, and open one item's details.
 */
package com.ixritec.news.ui.search;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.listeners.NewsItemCardListener;
import com.ixritec.news.ui.base.NewsView;

import java.util.List;

public interface SearchScreenView extends NewsView {

    void displayError();

    void displaySearchResults(List<NewsItem> items);

    void displayNoResults();

    NewsItemCardListener getListener();

    void openItemDetails(NewsItem item);
}
