/*
 * Turns each NewsItem into a list card for the fast adapter by acting as its interceptor. Ad items
 * go to AdItemFactory, and all other items become a small or full news card. The card size depends
 * on the forced-small flag and the configuration. The card listener is held weakly, and
 * clearListener drops it, so cards created afterwards receive null. clearAds passes on to the ad
 * factory so that loaded ad views can be destroyed.
 */
package com.ixritec.news.ui.home.recycleritems;

import com.ixritec.entities.AdItem;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.listeners.NewsItemCardListener;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.ImageManager;

import com.mikepenz.fastadapter.IInterceptor;

import java.lang.ref.WeakReference;

public class IxritecItemFactory implements IInterceptor<NewsItem , NewsListCardItem> {

    private ConfigurationManager configurationManager;
    private DateTimeManagerInterface dateTimeManager;

    private AdItemFactory adItemFactory;

    private boolean forceDisplaySmallCards = false;

    /**
     * Read anew for each card, so a listener that has been collected or cleared shows up as null
     * in the cards created later.
     */
    private WeakReference<NewsItemCardListener> listener;

    private ImageManager imageManager;

    public IxritecItemFactory(ConfigurationManager configurationManager, DateTimeManagerInterface dateTimeManager, AdItemFactory adItemFactory, NewsItemCardListener listener, ImageManager imageManager) {
        this.configurationManager = configurationManager;
        this.dateTimeManager = dateTimeManager;
        this.adItemFactory = adItemFactory;
        this.listener = new WeakReference<>(listener);
        this.imageManager = imageManager;
    }

    private NewsListCardItem createNewsItem(NewsItem newsItem) {
        // The forced flag takes priority: when it is set, small cards are built whatever the
        // configuration says.
        if ( forceDisplaySmallCards || !configurationManager.shouldDisplayFullCards() ) {
            return new NewsListSmallCardItem(newsItem, listener.get(), dateTimeManager, imageManager);
        } else {
            return new NewsListCardItem(newsItem, listener.get(), dateTimeManager, imageManager);
        }
    }

    @Override
    public NewsListCardItem intercept(NewsItem newsItem) {
        if (newsItem instanceof AdItem) {
            // The instanceof check is what guarantees the AdItem cast inside createAdItem
            // succeeds.
            return adItemFactory.createAdItem(newsItem);
        } else {
            return createNewsItem(newsItem);
        }
    }

    public void clearAds() {
        adItemFactory.destroyAds();
    }

    public void clearListener() {
        // Clears only the weak reference; cards already built keep the listener they were given.
        listener.clear();
    }

    public void setForceDisplaySmallCards(boolean forceDisplaySmallCards) {
        this.forceDisplaySmallCards = forceDisplaySmallCards;
    }
}
