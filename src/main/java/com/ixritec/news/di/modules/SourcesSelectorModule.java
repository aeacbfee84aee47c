/*
 * Builds the sources selector presenter around a SourcesSelectorView held weakly, so this module
 * alone does not keep the view alive.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.push.TopicsManager;
import com.ixritec.news.ui.sources.SourcesSelectorPresenter;
import com.ixritec.news.ui.sources.SourcesSelectorView;

import java.lang.ref.WeakReference;

/**
 * The sources selector module.
 */
public class SourcesSelectorModule {

    /**
     * get() on this reference yields null once the view has been garbage collected.
     */
    private final WeakReference<SourcesSelectorView> view;

    public SourcesSelectorModule(SourcesSelectorView view) {
        this.view = new WeakReference<>(view);
    }

    /**
     * Provides SourcesSelectorPresenter dependency.
     *
     * @return a new SourcesSelectorPresenter.
     */
    public SourcesSelectorPresenter providesSourcesSelectorPresenter(SourcesManager sourcesManager,
                                                              ConfigurationManager configurationManager,
                                                              TopicsManager topicsManager) {
        // view.get() is read at call time and passed through unchecked, so a collected view
        // reaches the presenter as null.
        return new SourcesSelectorPresenter(view.get(), sourcesManager, configurationManager, topicsManager);
    }
}
