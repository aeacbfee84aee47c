package com.ixritec.news.di.modules;

import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.settings.SettingsActivity;
import com.ixritec.news.ui.settings.SettingsPresenter;
import com.ixritec.news.ui.settings.views.NewsPreferencesFactory;

import java.lang.ref.WeakReference;

/**
 * The settings module.
 */
public class SettingsModule {

    /**
     * Held weakly so the module does not keep the activity alive. Both provider methods below read
     * it and may get null once it has been collected.
     */
    private WeakReference<SettingsActivity> settingsActivity;

    public SettingsModule(SettingsActivity activity) {
        this.settingsActivity = new WeakReference<>(activity);
    }

    /**
     * Provides Presenter for settings
     *
     * @return a new SettingsPresenter instance.
     */
    public SettingsPresenter providesSettingsPresenter(TrackingManager trackingManager) {
        return new SettingsPresenter(settingsActivity.get(), trackingManager);
    }

    /**
     * Provides Sources Preferences factory.
     *
     * @return a new instance of the Sources Preferences factory.
     */
    public NewsPreferencesFactory providesSourcesPreferencesFactory(SourcesManager sourcesManager) {
        return new NewsPreferencesFactory(settingsActivity.get(), sourcesManager);
    }

}
