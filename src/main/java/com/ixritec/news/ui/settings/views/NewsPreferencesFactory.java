/*
 * Builds the settings entries for the news screen: a category list, a source list and a
 * notification sound picker. Both list builders read their items and saved selection flags from
 * SourcesManager and turn them into parallel entry and value arrays, with ids as values. They also
 * fill the preference's per-key selection map and its checked value set. Each list gets a change
 * listener that refuses every change, so the values set here are never replaced by the base class
 * after its dialog closes. The sound picker is configured from string and array resources.
 */
package com.ixritec.news.ui.settings.views;

import android.content.Context;
import android.media.RingtoneManager;

import androidx.preference.Preference;

import com.ixritec.entities.Category;
import com.ixritec.entities.Source;
import com.ixritec.news.R;
import com.ixritec.news.managers.SourcesManager;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewsPreferencesFactory {

    private Context context;
    private SourcesManager sourcesManager;

    public NewsPreferencesFactory(Context context, SourcesManager sourcesManager) {
        this.context = context;
        this.sourcesManager = sourcesManager;
    }

    public CategoriesMultiSelectListPreference createCategoriesListPreference(final String key, String dialogTitleString, String summaryString) {
        CategoriesMultiSelectListPreference listPref = new CategoriesMultiSelectListPreference(context);
        listPref.setTitle(dialogTitleString);
        listPref.setDialogTitle(dialogTitleString);
        listPref.setSummary(summaryString);
        listPref.setKey(key);
        listPref.setLayoutResource(R.layout.preference_custom);
        listPref.setDialogLayoutResource(R.layout.fragment_sources_selection);

        // Categories with id 0 or 99 are left out. The counting loop and the filling loop must use
        // the same test, or the arrays end up with empty slots or too few of them.
        List<Category> defaultCategories = sourcesManager.getDefaultSourceCategories();
        int itemCount = 0;
        for (int i = 0; i < defaultCategories.size(); i++) {
            if (defaultCategories.get(i).getId() != 0 && defaultCategories.get(i).getId() != 99)
                itemCount++;
        }

        CharSequence[] entries = new CharSequence[itemCount];
        CharSequence[] entryValues = new CharSequence[itemCount];
        // The raw map's values are cast to Boolean below, and an id with no entry counts as
        // selected. For example, with no saved flags every listed category starts checked.
        Map sourcesSelectedStatus = sourcesManager.getSelectedCategoriesSetting();
        Set<String> checkedObjectsSet = new HashSet<>();
        int entryIndex = 0;
        for (int i = 0; i < defaultCategories.size(); i++) {

            if (defaultCategories.get(i).getId() != 0 && defaultCategories.get(i).getId() != 99) {
                String idValue = String.valueOf(defaultCategories.get(i).getId());
                entries[entryIndex] = defaultCategories.get(i).getTitle();
                entryValues[entryIndex] = idValue;
                Boolean isSelected = (Boolean) sourcesSelectedStatus.get(idValue);
                if (isSelected == null)
                    isSelected = true;

                if (isSelected)
                    checkedObjectsSet.add(idValue);

                // The same flag goes into the preference's own map, so isSelected agrees with the
                // checked set built here.
                listPref.setSelected(idValue, isSelected);
                entryIndex++;
            }
        }

        listPref.setEntries(entries);
        listPref.setEntryValues(entryValues);
        listPref.setValues(checkedObjectsSet);

        // MultiSelectListPreference asks this listener before applying the values chosen in its
        // dialog, and returning false keeps it from applying or persisting them.
        Preference.OnPreferenceChangeListener emptyChangeListener = new Preference.OnPreferenceChangeListener( ) {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return false;
            }
        };
        listPref.setOnPreferenceChangeListener(emptyChangeListener);
        return listPref;
    }

    /**
     * The extra ringtone names and titles come from two resource arrays that are matched by index,
     * so they must stay the same length and order. The picker is set to notification sounds, with
     * silent and default options turned on.
     */
    public Preference createRingtonesPreference(final String key) {
        IxritecRingtonePreference ringtone = new IxritecRingtonePreference(context);
        ringtone.setExtraRingtones(context.getResources().getStringArray(R.array.extra_ringtones));
        ringtone.setExtraRingtoneTitles(context.getResources().getStringArray(R.array.extra_ringtone_titles));
        ringtone.setDialogTitle(context.getString(R.string.ixritec_ringtone_title));
        ringtone.setTitle(context.getString(R.string.ixritec_ringtone_title));
        ringtone.setKey(key);
        ringtone.setRingtoneType(RingtoneManager.TYPE_NOTIFICATION);
        ringtone.setSummary(R.string.ixritec_ringtone_summary);
        ringtone.setShowSilent(true);
        ringtone.setShowDefault(true);
        ringtone.setLayoutResource(R.layout.preference_custom);
        ringtone.setDialogLayoutResource(R.layout.fragment_sources_selection);
        return ringtone;
    }

    public SourcesMultiSelectListPreference createSourcesListPreference(final String key, String dialogTitleString, String summaryString) {
        SourcesMultiSelectListPreference listPref = new SourcesMultiSelectListPreference(context);
        listPref.setTitle(dialogTitleString);
        listPref.setDialogTitle(dialogTitleString);
        listPref.setSummary(summaryString);
        listPref.setKey(key);
        listPref.setLayoutResource(R.layout.preference_custom);
        listPref.setDialogLayoutResource(R.layout.fragment_sources_selection);

        List<Source> sourcesList = sourcesManager.getLocallyStoredSources();
        // The arrays hold one slot per source that is not a default one, the sources the loop
        // below fills them with. For example, 5 sources with one default give 4 slots.
        int itemCount = 0;
        for (int i = 0; i < sourcesList.size(); i++) {
            if (!sourcesList.get(i).isDefault())
                itemCount++;
        }
        CharSequence[] entries = new CharSequence[itemCount];
        CharSequence[] entryValues = new CharSequence[itemCount];

        // Saved flags are looked up per preference key, so each source list has its own selection.
        Map sourcesSelectedStatus = sourcesManager.getSelectedSourcesSetting(key);
        Set<String> checkedObjectsSet = new HashSet<>();
        int entryIndex = 0;
        for (int i = 0; i < sourcesList.size(); i++) {
            // Default sources get no slot, which matches the count taken above.
            if (sourcesList.get(i).isDefault())
                continue;
            String idValue = sourcesList.get(i).getId();
            entries[entryIndex] = sourcesList.get(i).getTitle();
            entryValues[entryIndex] = idValue;
            Boolean isSelected = (Boolean) sourcesSelectedStatus.get(idValue);
            if (isSelected == null)
                isSelected = true;

            if (isSelected)
                checkedObjectsSet.add(idValue);

            listPref.setSelected(idValue, isSelected);
            entryIndex++;
        }

        listPref.setEntries(entries);
        listPref.setEntryValues(entryValues);
        listPref.setValues(checkedObjectsSet);

        Preference.OnPreferenceChangeListener emptyChangeListener = new Preference.OnPreferenceChangeListener( ) {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return false;
            }
        };
        listPref.setOnPreferenceChangeListener(emptyChangeListener);

        return listPref;
    }
}
