/*
 * Article-details-scoped injector for the article activity alone, created by ApiComponent's
 * no-argument plus().
 */
package com.ixritec.news.di.components;

import com.ixritec.news.di.scopes.ArticleDetailsScope;
import com.ixritec.news.ui.article.ArticleDetailsActivity;

@ArticleDetailsScope
public interface ArticleDetailsScreenComponent {
    void inject(ArticleDetailsActivity articleDetailsActivity);
}
