/*
 * Marker view type for the settings screen, adding nothing to NewsView.
 */
package com.ixritec.news.ui.settings;

import com.ixritec.news.ui.base.NewsView;

public interface SettingsView extends NewsView {

}
