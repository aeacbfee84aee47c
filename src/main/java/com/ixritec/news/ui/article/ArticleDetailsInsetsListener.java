/*
 * A single shared, stateless insets listener that hands each view and its window insets to
 * ArticleDetailsFragment.applyBottomPadding and returns the insets it received.
 */
package com.ixritec.news.ui.article;

import android.view.View;
import android.view.WindowInsets;

public final class ArticleDetailsInsetsListener implements View.OnApplyWindowInsetsListener {
    public static final ArticleDetailsInsetsListener INSTANCE = new ArticleDetailsInsetsListener();

    private ArticleDetailsInsetsListener() {
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ArticleDetailsFragment.applyBottomPadding(view, insets);
        return insets;
    }
}
