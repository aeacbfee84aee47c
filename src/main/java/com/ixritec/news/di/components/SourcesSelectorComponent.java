/*
 * Injects the sources selector activity; ApiComponent creates it with a SourcesSelectorModule.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.ui.sources.SourcesSelectorActivity;

public interface SourcesSelectorComponent {
    void inject(SourcesSelectorActivity sourcesSelectorActivity);
}
