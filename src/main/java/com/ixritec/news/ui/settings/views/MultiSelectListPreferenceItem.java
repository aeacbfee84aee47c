/*
 * Multi-select list preference that also keeps selection flags per entry key in two
 * string-to-boolean maps, one for the saved choice and one for an in-progress choice. The factory
 * fills the saved map while building the list, and callers read or replace either map through the
 * accessors.
 */
package com.ixritec.news.ui.settings.views;

import android.content.Context;

import androidx.preference.MultiSelectListPreference;

import java.util.HashMap;

public class MultiSelectListPreferenceItem extends MultiSelectListPreference {
    protected HashMap<String, Boolean> selectedSetting = new HashMap<>();
    protected HashMap<String, Boolean> tempSelectedSetting = new HashMap<>();

    public MultiSelectListPreferenceItem(Context context) {
        super(context);
    }

    public HashMap<String, Boolean> getSelectedSetting() {
        return selectedSetting;
    }

    public HashMap<String, Boolean> getTempSelectedSetting() {
        return tempSelectedSetting;
    }

    /**
     * A key with no entry in the map counts as selected, matching the default the factory uses.
     */
    public boolean isSelected(String key) {
        return selectedSetting.get(key) != null ? selectedSetting.get(key) : true;
    }

    public void setSelected(String key, Boolean value) {
        selectedSetting.put(key, value);
    }

    /**
     * Stores the given map itself, so later changes the caller makes to that map are seen here.
     */
    public void setSelectedSetting(HashMap<String, Boolean> selectedSetting) {
        this.selectedSetting = selectedSetting;
    }

    public void setTempSelected(String key, Boolean value) {
        tempSelectedSetting.put(key, value);
    }

    public void setTempSelectedSetting(HashMap<String, Boolean> tempSelectedSetting) {
        this.tempSelectedSetting = tempSelectedSetting;
    }


}
