/*
 * Builds the terms screen's presenter from tracking, configuration and remote feature
 * configuration, plus a view held weakly so that the module does not keep the view alive.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.di.scopes.ArticleDetailsScope;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.terms.TermsPresenter;
import com.ixritec.news.ui.terms.TermsView;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import java.lang.ref.WeakReference;

public class TermsScreenModule {

    /**
     * Final, so the module stays tied to the single view it was created with.
     */
    private final WeakReference<TermsView> view;

    public TermsScreenModule(TermsView view) {
        this.view = new WeakReference<>(view);
    }

    @ArticleDetailsScope
    public TermsPresenter providesTermsPresenter(TrackingManager trackingProvider,
                                                 ConfigurationManager configurationManager,
                                                 RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
        // The view is read when the presenter is built; if it has already been collected, the
        // presenter receives null.
        return new TermsPresenter(view.get(), trackingProvider, configurationManager, remoteFeatureConfigProvider);
    }
}
