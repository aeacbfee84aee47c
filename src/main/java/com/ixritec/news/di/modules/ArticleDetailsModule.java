/*
 * Builds the objects of an article-details screen that depend on that screen's view: a presenter
 * wired to eight services plus the view, and an item factory that takes its listener from the
 * view. The view is held only through a weak reference taken at construction, so each provider
 * method reads it again at call time and sees null once the view has been collected.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.deeplink.DynamicLinkCreator;
import com.ixritec.news.di.scopes.ArticleDetailsScope;
import com.ixritec.news.managers.CloudConfigurationManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.ShareManager;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.article.ArticleDetailsPresenter;
import com.ixritec.news.ui.article.ArticleDetailsView;
import com.ixritec.news.ui.home.recycleritems.AdItemFactory;
import com.ixritec.news.ui.home.recycleritems.IxritecItemFactory;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import java.lang.ref.WeakReference;

public class ArticleDetailsModule {

    /**
     * Weak so that this module does not keep the view reachable; get returns null after the view
     * has been garbage collected.
     */
    private final WeakReference<ArticleDetailsView> view;

    public ArticleDetailsModule(ArticleDetailsView view) {
        this.view = new WeakReference<>(view);
    }

    @ArticleDetailsScope
    public ArticleDetailsPresenter providesArticleDetailsPresenter(NewsManager newsManager, DynamicLinkCreator linkCreator,
                                                            TrackingManager trackingManager, ShareManager shareManager,
                                                            TextManager textManager, FavoritesManager favoritesManager,
                                                            CloudConfigurationManager cloudConfigurationManager,
                                                            RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
        // The view goes third, between the link creator and the tracking manager; if the reference
        // has been cleared, the presenter is built with a null view.
        return new ArticleDetailsPresenter(newsManager, linkCreator, view.get(), trackingManager,
                shareManager, textManager, favoritesManager, cloudConfigurationManager, remoteFeatureConfigProvider);
    }

    /**
     * Four of the five IxritecItemFactory arguments come from parameters; the listener comes from
     * the view.
     */
    public IxritecItemFactory providesIxritecItemFactory(ConfigurationManager configurationManager, DateTimeManagerInterface dateTimeManager,
                                                  AdItemFactory adItemFactory, ImageManager imageManager) {
        // The listener is read from the live view at call time; if the weak reference has been
        // cleared, view.get() is null and this line throws NullPointerException.
        return new IxritecItemFactory(configurationManager, dateTimeManager, adItemFactory, view.get().getListener(), imageManager);
    }
}
