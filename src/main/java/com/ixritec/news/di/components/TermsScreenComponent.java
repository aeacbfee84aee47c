/*
 * Article-details-scoped injector for the terms activity, created by ApiComponent with a
 * TermsScreenModule.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.di.scopes.ArticleDetailsScope;
import com.ixritec.news.ui.terms.TermsActivity;

@ArticleDetailsScope
public interface TermsScreenComponent {
    void inject(TermsActivity activity);
}
