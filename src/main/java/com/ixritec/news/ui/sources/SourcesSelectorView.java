/*
 * Callbacks SourcesSelectorPresenter uses to drive the picker: loading, empty and error states,
 * rendering a SourcesResult, opening a sub-group and finishing after a successful save.
 */
package com.ixritec.news.ui.sources;

import com.ixritec.entities.SourceGroup;
import com.ixritec.news.ui.base.NewsView;

public interface SourcesSelectorView extends NewsView {
    void showNoSourcesAvailable();

    void renderSources(SourcesResult sourcesResult);

    void showLoading();

    void hideLoading();

    void showTryAgain();

    void showErrorOccurred();

    void showErrorYouShouldSelectSources();

    void finishSuccessfully();

    void openSourceGroup(SourceGroup sourceGroup);
}
