/*
 * Multi-select list preference for picking news sources, which adds nothing to the shared base
 * class.
 */
package com.ixritec.news.ui.settings.views;

import android.content.Context;

public class SourcesMultiSelectListPreference extends MultiSelectListPreferenceItem {
    public SourcesMultiSelectListPreference(Context context) {
        super(context);
    }
}
