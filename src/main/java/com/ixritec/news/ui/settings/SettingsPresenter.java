/*
 * Pairs screen tracking for the settings screen: onCreate records an open event and unbind records
 * an end event, both under the name "settings", so the pairing holds only if callers invoke both.
 */
package com.ixritec.news.ui.settings;

import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseNewsPresenter;
import com.ixritec.tracking.events.ScreenEvents;

public class SettingsPresenter extends BaseNewsPresenter<SettingsView> {
    private static final String SCREEN_NAME = "settings";
    private final TrackingManager trackingManager;

    public SettingsPresenter(final SettingsView view, final TrackingManager trackingManager) {
        super(view);
        this.trackingManager = trackingManager;
    }

    public void onCreate() {
        trackingManager.track(new ScreenEvents.OpenScreenEvent(SCREEN_NAME));
    }

    @Override
    public void unbind() {
        trackingManager.track(new ScreenEvents.EndScreenEvent(SCREEN_NAME));
    }


}
