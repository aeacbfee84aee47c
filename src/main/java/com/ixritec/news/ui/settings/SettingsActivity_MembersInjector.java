package com.ixritec.news.ui.settings;

import f.a;

public final class SettingsActivity_MembersInjector implements a<SettingsActivity> {
    private final h.a.a<SettingsPresenter> presenterProvider;

    public SettingsActivity_MembersInjector(h.a.a<SettingsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static a<SettingsActivity> create(h.a.a<SettingsPresenter> presenterProvider) {
        return new SettingsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // Each injectMembers call takes a value from the provider with get() and assigns it to the
        // package-visible presenter field.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
