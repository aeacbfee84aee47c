/*
 * Injects the settings activity, the settings fragment, and the two selection fragment base
 * classes for categories and sources. ApiComponent creates it with a SettingsModule.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.ui.settings.CategoriesSelectionFragmentBase;
import com.ixritec.news.ui.settings.SettingsActivity;
import com.ixritec.news.ui.settings.SettingsFragment;
import com.ixritec.news.ui.settings.SourcesSelectionFragmentBase;

public interface SettingsComponent {

    void inject(SettingsFragment settingsFragment);

    void inject(SettingsActivity settingsActivity);

    void inject(CategoriesSelectionFragmentBase categoriesSelectionFragmentBase);

    void inject(SourcesSelectionFragmentBase sourcesSelectionFragmentBase);
}
