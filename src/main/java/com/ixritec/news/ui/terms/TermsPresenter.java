/*
 * Drives the terms screen. onViewCreated records the open event and passes the config's URL, label
 * and button text to the view. The view's WebView callbacks reach onTermsLoaded and onTermsFailed,
 * which only track events. onTermsAccepted stores the latest version before tracking and
 * finishing, and unbind records the screen's end.
 */
package com.ixritec.news.ui.terms;

import com.ixritec.entities.remote.RemoteFeatureConfig;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseNewsPresenter;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.tracking.events.BehaviorEvents;
import com.ixritec.tracking.events.ScreenEvents;

/**
 * Shows the terms named by the remote feature config and records their acceptance. The accepted
 * version is the latest one stored with the config, which is what the splash compares it with.
 */
public class TermsPresenter extends BaseNewsPresenter<TermsView> {
    /**
     * The same name goes into the open and end events, so the two pair up.
     */
    private static final String SCREEN_NAME = "terms";
    private final TrackingManager trackingManager;
    private final ConfigurationManager configManager;
    private final RemoteFeatureConfigProvider remoteFeatureConfigProvider;

    public TermsPresenter(TermsView view, TrackingManager trackingManager, ConfigurationManager configManager,
                          RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
        super(view);
        this.trackingManager = trackingManager;
        this.configManager = configManager;
        this.remoteFeatureConfigProvider = remoteFeatureConfigProvider;
    }

    void onViewCreated() {
        trackingManager.track(new ScreenEvents.OpenScreenEvent(SCREEN_NAME));
        // Read on each onViewCreated, so a recreated screen shows the config as it is at that
        // time.
        RemoteFeatureConfig remoteFeatureConfig = remoteFeatureConfigProvider.getRemoteFeatureConfig();
        getView().showTerms(remoteFeatureConfig.termsUrl, remoteFeatureConfig.termsLabel,
                remoteFeatureConfig.termsButtonLabel);
    }

    void onTermsLoaded() {
        trackingManager.track(new BehaviorEvents.TermsLoadedEvent());
    }

    void onTermsFailed() {
        trackingManager.track(new BehaviorEvents.TermsFailedEvent());
    }

    void onTermsAccepted() {
        // Stored before finishWithTermsAccepted, so the version is in place when the caller
        // receives RESULT_OK.
        configManager.markTermsAccepted(configManager.getLatestTermsVersion());
        trackingManager.track(new BehaviorEvents.TermsAcceptedEvent());
        getView().finishWithTermsAccepted();
    }

    @Override
    public void unbind() {
        // Reached from the activity's onDestroy, so each destroyed screen that was injected
        // records an end event.
        trackingManager.track(new ScreenEvents.EndScreenEvent(SCREEN_NAME));
    }
}
