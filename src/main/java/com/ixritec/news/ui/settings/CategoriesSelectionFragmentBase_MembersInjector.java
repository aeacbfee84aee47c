/*
 * Fills the sourcesManager field of a CategoriesSelectionFragmentBase from a Provider.
 * injectMembers asks the provider for a value on each call and assigns it through
 * injectSourcesManager. injectSourcesManager writes the package-private field directly, so it
 * relies on sharing the fragment's package.
 */
package com.ixritec.news.ui.settings;

import com.ixritec.news.managers.SourcesManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoriesSelectionFragmentBase_MembersInjector implements MembersInjector<CategoriesSelectionFragmentBase> {
    private final Provider<SourcesManager> sourcesManagerProvider;

    public CategoriesSelectionFragmentBase_MembersInjector(Provider<SourcesManager> sourcesManagerProvider) {
        this.sourcesManagerProvider = sourcesManagerProvider;
    }

    public static MembersInjector<CategoriesSelectionFragmentBase> create(Provider<SourcesManager> sourcesManagerProvider) {
        return new CategoriesSelectionFragmentBase_MembersInjector(sourcesManagerProvider);
    }

    @Override
    public void injectMembers(CategoriesSelectionFragmentBase instance) {
        // Called from the fragment's onAttach through the settings component's inject method.
        injectSourcesManager(instance, sourcesManagerProvider.get());
    }

    public static void injectSourcesManager(CategoriesSelectionFragmentBase instance,
            SourcesManager sourcesManager) {
        instance.sourcesManager = sourcesManager;
    }
}
