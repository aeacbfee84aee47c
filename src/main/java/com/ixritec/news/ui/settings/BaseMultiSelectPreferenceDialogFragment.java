/*
 * Shows a multi-select preference in a dialog and commits the pending choices when the dialog is
 * confirmed. onSaveInstanceState writes the preference's entries, key, both selection maps,
 * titles, layout ids and a type tag into the bundle. After recreation, onCreate rebuilds a
 * categories or sources preference from them through rebuildPreference. onBindDialogView requires
 * a RecyclerView with id sources_recycler and then calls populateRecyclerView, which subclasses
 * fill in. The framework's one-argument onDialogClosed does nothing here, so subclasses call the
 * two-argument form with a SourcesManager; that form merges the temporary selection into the saved
 * one, persists it and notifies the listener.
 */
package com.ixritec.news.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritec.news.R;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.ui.settings.views.CategoriesMultiSelectListPreference;
import com.ixritec.news.ui.settings.views.MultiSelectListPreferenceItem;
import com.ixritec.news.ui.settings.views.SourcesMultiSelectListPreference;

import java.util.HashMap;

public abstract class BaseMultiSelectPreferenceDialogFragment extends PreferenceDialogFragmentCompat {

    /**
     * Bundle keys shared by onSaveInstanceState and rebuildPreference. Each key must match on both
     * sides, or the rebuilt preference comes back without that field.
     */
    private static final String EXTRA_DIALOG_TITLE = "pref_dialog_title";

    private static final String EXTRA_LAYOUT_RESOURCE = "pref_layout_resource";
    private static final String EXTRA_PREF_TYPE = "pref_type";
    private static final String EXTRA_SUMMARY = "pref_summary";
    /**
     * Values stored under EXTRA_PREF_TYPE. onSaveInstanceState writes the categories tag only for
     * a CategoriesMultiSelectListPreference and the sources tag for anything else.
     */
    private static final String PREF_TYPE_CATEGORIES = "categories";
    private static final String PREF_TYPE_SOURCES = "sources";
    private static final String EXTRA_TITLE = "pref_title";
    private static final String EXTRA_ENTRIES = "pref_entries";
    private static final String EXTRA_ENTRY_VALUES = "pref_entry_values";
    private static final String EXTRA_KEY = "pref_key";
    private static final String EXTRA_SELECTION_SETTING = "pref_selection_setting";
    private static final String EXTRA_TEMP_SELECTION_SETTING = "pref_temp_selection_setting";
    private static final String EXTRA_DIALOG_LAYOUT_RESOURCE = "pref_dialog_layout_resource";
    /**
     * Set through setPreference before the dialog is shown, or rebuilt in onCreate after
     * recreation. onSaveInstanceState dereferences it, so it must be non-null by the time state is
     * saved.
     */
    protected MultiSelectListPreferenceItem preference;
    /**
     * Optional; when it is null, a saved change simply skips the reload notification.
     */
    SettingsActivity.ReloadSettingsListener listener;
    RecyclerView recyclerView;

    /**
     * Rebuilds the dialog's preference from saved state. The type tag picks the class, and every
     * field onSaveInstanceState wrote is copied back onto the new instance.
     */
    private MultiSelectListPreferenceItem rebuildPreference(Bundle bundle) {

        MultiSelectListPreferenceItem preferenceItem;

        // A missing tag defaults to the empty string, so equals is never called on null. Anything
        // other than the sources tag, including a missing one, builds a categories preference.
        if (bundle.getString(EXTRA_PREF_TYPE, "").equals(PREF_TYPE_SOURCES)) {
            preferenceItem = new SourcesMultiSelectListPreference(getContext());

        } else {
            preferenceItem = new CategoriesMultiSelectListPreference(getContext());
        }

        preferenceItem.setEntries(bundle.getCharSequenceArray(EXTRA_ENTRIES));
        preferenceItem.setEntryValues(bundle.getCharSequenceArray(EXTRA_ENTRY_VALUES));
        preferenceItem.setKey(bundle.getString(EXTRA_KEY));
        // The maps come back as Serializable and are cast raw to HashMap, so they must have been
        // stored as HashMaps.
        preferenceItem.setSelectedSetting((HashMap) bundle.getSerializable(EXTRA_SELECTION_SETTING));
        preferenceItem.setTempSelectedSetting((HashMap) bundle.getSerializable(EXTRA_TEMP_SELECTION_SETTING));

        preferenceItem.setDialogTitle(bundle.getCharSequence(EXTRA_DIALOG_TITLE));

        preferenceItem.setSummary(bundle.getCharSequence(EXTRA_SUMMARY));
        preferenceItem.setTitle(bundle.getCharSequence(EXTRA_TITLE));

        // getInt gives 0 when a key is absent.
        preferenceItem.setDialogLayoutResource(bundle.getInt(EXTRA_DIALOG_LAYOUT_RESOURCE));
        preferenceItem.setLayoutResource(bundle.getInt(EXTRA_LAYOUT_RESOURCE));

        return preferenceItem;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);

        RecyclerView recyclerView = view.findViewById(R.id.sources_recycler);

        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            this.populateRecyclerView();
        } else {
            // Fails fast, because populateRecyclerView relies on this field being set.
            throw new IllegalStateException("Dialog view must contain a RecyclerView with id 'sources_recycler'");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (bundle != null) {
            // Only a restored fragment rebuilds the field. A fresh one already received it from
            // setPreference.
            this.preference = this.rebuildPreference(bundle);
        }

    }

    /**
     * Hook called from onBindDialogView once recyclerView is set; the default adds no rows.
     */
    protected void populateRecyclerView() {
    }

    /**
     * Left empty; subclasses override it and forward to the two-argument form with their
     * SourcesManager.
     */
    @Override
    public void onDialogClosed(boolean positiveResult) {
    }

    /**
     * Saves only on a positive result and only when something was toggled. putAll overwrites the
     * matching keys and keeps the others; for example, selected {1=true, 2=false} plus temp
     * {2=true} gives {1=true, 2=true}. A preference of neither known type saves nothing.
     */
    public void onDialogClosed(boolean positiveResult, SourcesManager sourcesManager) {
        if (positiveResult) {
            // getPreference is the preference found through the "key" fragment argument, not the
            // preference field.
            DialogPreference pref = getPreference();

            if (pref instanceof CategoriesMultiSelectListPreference) {
                CategoriesMultiSelectListPreference preference = (CategoriesMultiSelectListPreference) pref;
                // An empty temporary map means no checkbox changed, so both the save and the
                // reload request are skipped.
                if (preference.getTempSelectedSetting().size() > 0) {
                    preference.getSelectedSetting().putAll(preference.getTempSelectedSetting());
                    sourcesManager.saveCategorySettings(preference.getSelectedSetting());

                    // When settings change, inform the news activity we want a refresh
                    if (listener != null) {
                        listener.reloadNewsScreen();
                    }
                }
            } else if (pref instanceof SourcesMultiSelectListPreference) {
                SourcesMultiSelectListPreference preference = (SourcesMultiSelectListPreference) pref;
                if (preference.getTempSelectedSetting().size() > 0) {
                    preference.getSelectedSetting().putAll(preference.getTempSelectedSetting());
                    // Unlike categories, source settings are stored together with the preference
                    // key.
                    sourcesManager.saveSourceSettings(preference.getKey(), preference.getSelectedSetting());

                    // When settings change, inform the news activity we want a refresh
                    if (listener != null) {
                        listener.reloadNewsScreen();
                    }
                }
            }
        }

    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves every field that rebuildPreference reads back.
        bundle.putCharSequenceArray(EXTRA_ENTRIES, preference.getEntries());
        bundle.putCharSequenceArray(EXTRA_ENTRY_VALUES, preference.getEntryValues());
        bundle.putString(EXTRA_KEY, preference.getKey());
        bundle.putSerializable(EXTRA_SELECTION_SETTING, preference.getSelectedSetting());
        bundle.putSerializable(EXTRA_TEMP_SELECTION_SETTING, preference.getTempSelectedSetting());

        bundle.putCharSequence(EXTRA_DIALOG_TITLE, preference.getDialogTitle());
        bundle.putCharSequence(EXTRA_SUMMARY, preference.getSummary());
        bundle.putCharSequence(EXTRA_TITLE, preference.getTitle());

        bundle.putInt(EXTRA_DIALOG_LAYOUT_RESOURCE, preference.getDialogLayoutResource());
        bundle.putInt(EXTRA_LAYOUT_RESOURCE, preference.getLayoutResource());

        // Records which concrete class to recreate.
        bundle.putString(EXTRA_PREF_TYPE, (preference instanceof CategoriesMultiSelectListPreference) ? PREF_TYPE_CATEGORIES : PREF_TYPE_SOURCES);
    }

    /**
     * Receives the callback that is asked to reload the news screen after a saved change.
     */
    public void setOnSettingsChangedListener(SettingsActivity.ReloadSettingsListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the fragment is shown, as newInstance does.
     */
    public void setPreference(MultiSelectListPreferenceItem preference) {
        this.preference = preference;
    }
}
