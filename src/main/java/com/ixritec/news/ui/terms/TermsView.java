package com.ixritec.news.ui.terms;

import com.ixritec.news.ui.base.NewsView;

/**
 * Implemented by the terms screen and driven by TermsPresenter.
 */
public interface TermsView extends NewsView {
    void showTerms(String termsUrl, String termsLabel, String termsButtonLabel);

    /**
     * Called once the accepted version is stored, so the splash can finish the startup.
     */
    void finishWithTermsAccepted();
}
