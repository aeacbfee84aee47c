/*
 * Builds the source screen's presenter around a SourceView held weakly, so the module does not
 * keep the view alive.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.source.SourcePresenter;
import com.ixritec.news.ui.source.SourceView;

import java.lang.ref.WeakReference;

/**
 * The source module.
 */
public class SourceModule {

    /**
     * get() on this reference yields null once the view has been garbage collected.
     */
    private final WeakReference<SourceView> view;

    public SourceModule(SourceView view) {
        this.view = new WeakReference<>(view);
    }

    /**
     * Provides SourcePresenter dependency.
     *
     * @return a new SourcePresenter.
     */
    public SourcePresenter providesSourcesSelectorPresenter(SourcesManager sourcesManager, NewsManager newsManager, TrackingManager trackingManager) {
        // The current value of view.get(), possibly null, is passed through as the first argument.
        return new SourcePresenter(view.get(),
                sourcesManager,
                newsManager,
                trackingManager);
    }
}
