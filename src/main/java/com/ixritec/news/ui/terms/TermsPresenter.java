package com.ixritec.news.ui.terms;

import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

// SKELETON (integrator): compiles only; written in full by the terms screen's developer.
public class TermsPresenter {
    public TermsPresenter(TermsView view, TrackingManager tracking, ConfigurationManager configurationManager,
                          RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
    }
}
