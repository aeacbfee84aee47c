/*
 * Builds the search screen's presenter and list item factory around one SearchScreenView. The view
 * is held weakly, so the module does not keep it alive, and both methods read it at call time.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.home.recycleritems.AdItemFactory;
import com.ixritec.news.ui.home.recycleritems.IxritecItemFactory;
import com.ixritec.news.ui.search.SearchPresenter;
import com.ixritec.news.ui.search.SearchScreenView;

import java.lang.ref.WeakReference;

public class SearchModule {

    /**
     * Weak reference to the view; get() on it yields null once the view has been garbage
     * collected.
     */
    private WeakReference<SearchScreenView> view;

    public SearchModule(SearchScreenView view) {
        this.view = new WeakReference<>(view);
    }

    public IxritecItemFactory providesIxritecItemFactory(ConfigurationManager configurationManager,
                                                  DateTimeManagerInterface dateTimeManager,
                                                  AdItemFactory adItemFactory,
                                                  ImageManager imageManager) {
        // The view is dereferenced directly to fetch its listener, so this must run while the view
        // is still strongly referenced elsewhere. Otherwise view.get() is null and getListener()
        // throws NullPointerException.
        return new IxritecItemFactory(configurationManager, dateTimeManager, adItemFactory, view.get().getListener(), imageManager);
    }

    public SearchPresenter providesSearchPresenter(NewsManager newsManager, TrackingManager trackingManager) {
        // Unlike the item factory method, this one passes view.get() straight through, so a
        // collected view reaches the presenter as null.
        return new SearchPresenter(view.get(), newsManager, trackingManager);
    }
}
