package com.ixritec.news.ui.search;

import com.ixritec.news.ui.home.recycleritems.IxritecItemFactory;

import f.a;

public final class SearchActivity_MembersInjector implements a<SearchActivity> {
    private final h.a.a<SearchPresenter> presenterProvider;
    private final h.a.a<IxritecItemFactory> ixritecItemFactoryProvider;

    public SearchActivity_MembersInjector(h.a.a<SearchPresenter> presenterProvider,
            h.a.a<IxritecItemFactory> ixritecItemFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.ixritecItemFactoryProvider = ixritecItemFactoryProvider;
    }

    public static a<SearchActivity> create(h.a.a<SearchPresenter> presenterProvider, h.a.a<IxritecItemFactory> ixritecItemFactoryProvider) {
        return new SearchActivity_MembersInjector(presenterProvider, ixritecItemFactoryProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectIxritecItemFactory(instance, ixritecItemFactoryProvider.get());
    }

    /**
     * This is a plain field write. The target fields are package-private, which lets this class
     * set them.
     */
    public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectIxritecItemFactory(SearchActivity instance, IxritecItemFactory ixritecItemFactory) {
        instance.ixritecItemFactory = ixritecItemFactory;
    }
}
