/*
 * Builds home-screen list objects around a NewsListView kept by weak reference. The item factory
 * gets the view's news item listener, and the presenter gets the view itself plus the injected
 * managers. Both methods read the view at call time, so they must run while it is still reachable.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.deeplink.DynamicLinkCreator;
import com.ixritec.news.di.scopes.FragmentScope;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.ShareManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.home.NewsListPresenter;
import com.ixritec.news.ui.home.NewsListView;
import com.ixritec.news.ui.home.recycleritems.AdItemFactory;
import com.ixritec.news.ui.home.recycleritems.IxritecItemFactory;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import java.lang.ref.WeakReference;

public class NewsListModule {
    /**
     * Weak, so this module does not extend the view's lifetime.
     */
    private WeakReference<NewsListView> view;

    public NewsListModule(NewsListView view) {
        this.view = new WeakReference<>(view);
    }

    public IxritecItemFactory providesIxritecItemFactory(ConfigurationManager configurationManager, DateTimeManagerInterface dateTimeManagerInterface, AdItemFactory adItemFactory, ImageManager im) {
        // Dereferences the view immediately, so a collected view makes this throw
        // NullPointerException before the item factory is built.
        return new IxritecItemFactory(configurationManager, dateTimeManagerInterface, adItemFactory, this.view.get().getNewsItemListener(), im);
    }

    /**
     * Carries the fragment scope annotation. The view is passed as is, so a collected view reaches
     * the presenter as null.
     */
    @FragmentScope
    public NewsListPresenter providesNewsListPresenter(NewsManager newsManager, AdManager adManager, TrackingManager trackingManager, ConfigurationManager configurationManager, DynamicLinkCreator dynamicLinkCreator, ShareManager shareManager, FavoritesManager favoritesManager, RemoteFeatureConfigProvider configProvider) {
        return new NewsListPresenter(this.view.get(), newsManager, adManager, trackingManager, configurationManager, dynamicLinkCreator, shareManager, favoritesManager, configProvider);
    }


}
