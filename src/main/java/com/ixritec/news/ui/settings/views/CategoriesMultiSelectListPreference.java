/*
 * Multi-select list preference for picking news categories, which adds nothing to the shared base
 * class.
 */
package com.ixritec.news.ui.settings.views;

import android.content.Context;

public class CategoriesMultiSelectListPreference extends MultiSelectListPreferenceItem {
    public CategoriesMultiSelectListPreference(Context context) {
        super(context);
    }
}
