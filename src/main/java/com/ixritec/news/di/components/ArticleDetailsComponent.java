/*
 * Article-details-scoped injector for the article activity and fragment, created by ApiComponent
 * with an ArticleDetailsModule.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.di.scopes.ArticleDetailsScope;
import com.ixritec.news.ui.article.ArticleDetailsActivity;
import com.ixritec.news.ui.article.ArticleDetailsFragment;

@ArticleDetailsScope
public interface ArticleDetailsComponent {
    void inject(ArticleDetailsActivity articleDetailsActivity);
    void inject(ArticleDetailsFragment articleDetailsFragment);
}
