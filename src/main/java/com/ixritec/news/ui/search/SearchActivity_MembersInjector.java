/*
 * Fills SearchActivity's two injected fields from providers: injectMembers takes one value from
 * each provider and writes it directly into the package-visible field, the presenter first and
 * then the item factory.
 */
package com.ixritec.news.ui.search;

import com.ixritec.news.ui.home.recycleritems.IxritecItemFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<SearchPresenter> presenterProvider;
    private final Provider<IxritecItemFactory> ixritecItemFactoryProvider;

    public SearchActivity_MembersInjector(Provider<SearchPresenter> presenterProvider,
            Provider<IxritecItemFactory> ixritecItemFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.ixritecItemFactoryProvider = ixritecItemFactoryProvider;
    }

    public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> presenterProvider, Provider<IxritecItemFactory> ixritecItemFactoryProvider) {
        return new SearchActivity_MembersInjector(presenterProvider, ixritecItemFactoryProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // Each call asks the provider again; whether the same instance comes back depends on how
        // that provider is scoped.
        injectPresenter(instance, presenterProvider.get());
        injectIxritecItemFactory(instance, ixritecItemFactoryProvider.get());
    }

    /**
     * The static setters let a field be assigned from a plain value without going through a
     * provider.
     */
    public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectIxritecItemFactory(SearchActivity instance, IxritecItemFactory ixritecItemFactory) {
        instance.ixritecItemFactory = ixritecItemFactory;
    }
}
