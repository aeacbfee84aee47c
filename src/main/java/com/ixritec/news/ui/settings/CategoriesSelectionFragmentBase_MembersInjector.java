package com.ixritec.news.ui.settings;

import com.ixritec.news.managers.SourcesManager;

import f.a;

/**
 * Each injectMembers call takes a value from the provider with get() and assigns it to the
 * package-visible sourcesManager field.
 */
public final class CategoriesSelectionFragmentBase_MembersInjector implements a<CategoriesSelectionFragmentBase> {
    private final h.a.a<SourcesManager> sourcesManagerProvider;

    public CategoriesSelectionFragmentBase_MembersInjector(h.a.a<SourcesManager> sourcesManagerProvider) {
        this.sourcesManagerProvider = sourcesManagerProvider;
    }

    public static a<CategoriesSelectionFragmentBase> create(h.a.a<SourcesManager> sourcesManagerProvider) {
        return new CategoriesSelectionFragmentBase_MembersInjector(sourcesManagerProvider);
    }

    @Override
    public void injectMembers(CategoriesSelectionFragmentBase instance) {
        injectSourcesManager(instance, sourcesManagerProvider.get());
    }

    public static void injectSourcesManager(CategoriesSelectionFragmentBase instance,
            SourcesManager sourcesManager) {
        instance.sourcesManager = sourcesManager;
    }
}
