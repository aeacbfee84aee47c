package com.ixritec.news.ui.home;

import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.ui.home.recycleritems.IxritecItemFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter, dateTimeManager and ixritecItemFactory fields of NewsListFragment from
 * providers. The fields are package-private, so this class must stay in the same package.
 */
@SuppressWarnings({"JavaDoc", "WeakerAccess"})
public final class NewsListFragment_MembersInjector
        implements MembersInjector<NewsListFragment> {

    private final Provider<NewsListPresenter> presenterProvider;
    private final Provider<DateTimeManagerInterface> dateTimeManagerProvider;
    private final Provider<IxritecItemFactory> ixritecItemFactoryProvider;

    public NewsListFragment_MembersInjector(
            Provider<NewsListPresenter> presenterProvider,
            Provider<DateTimeManagerInterface> dateTimeManagerProvider,
            Provider<IxritecItemFactory> ixritecItemFactoryProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.dateTimeManagerProvider = dateTimeManagerProvider;
        this.ixritecItemFactoryProvider = ixritecItemFactoryProvider;
    }

    /**
     * Creates the members injector
     * @param presenterProvider presenter
     * @param dateTimeManagerProvider dateTimeManager
     * @param ixritecItemFactoryProvider ixritecItemFactory
     * @return the members injector
     */
    public static MembersInjector<NewsListFragment> create(
            Provider<NewsListPresenter> presenterProvider,
            Provider<DateTimeManagerInterface> dateTimeManagerProvider,
            Provider<IxritecItemFactory> ixritecItemFactoryProvider
    ) {
        return new NewsListFragment_MembersInjector(
                presenterProvider,
                dateTimeManagerProvider,
                ixritecItemFactoryProvider
        );
    }

    /**
     * Inject dateTimeManager
     * @param instance Fragment instance
     * @param dateTimeManager DateTimeManagerInterface implementation
     */
    public static void injectDateTimeManager(NewsListFragment instance, DateTimeManagerInterface dateTimeManager) {
        instance.dateTimeManager = dateTimeManager;
    }

    /**
     * Inject IxritecItemFactory
     * @param instance Fragment instance
     * @param ixritecItemFactory IxritecItemFactory implementation
     */
    public static void injectIxritecItemFactory(NewsListFragment instance,
                                                IxritecItemFactory ixritecItemFactory) {
        instance.ixritecItemFactory = ixritecItemFactory;
    }

    /**
     * Inject NewsListPresenter
     * @param instance Fragment instance
     * @param presenter Fragment NewsListPresenter implementation
     */
    public static void injectPresenter(NewsListFragment instance, NewsListPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(NewsListFragment instance) {
        // get() is called on every injection. Whether the fragments share instances depends on how
        // each provider is scoped.
        injectPresenter(instance, presenterProvider.get());
        injectDateTimeManager(instance, dateTimeManagerProvider.get());
        injectIxritecItemFactory(instance, ixritecItemFactoryProvider.get());
    }
}
