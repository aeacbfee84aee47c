/*
 * Fills the presenter field of a SettingsActivity from a Provider. injectMembers asks the provider
 * for a presenter on each call and assigns it through injectPresenter. injectPresenter writes the
 * package-private field directly, so it relies on sharing the activity's package.
 */
package com.ixritec.news.ui.settings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    private final Provider<SettingsPresenter> presenterProvider;

    public SettingsActivity_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingsActivity> create(Provider<SettingsPresenter> presenterProvider) {
        return new SettingsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // A separate provider call happens for each injection.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
