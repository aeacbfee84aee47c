/*
 * Injects the source activity; ApiComponent creates it with a SourceModule.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.ui.source.SourceActivity;

public interface SourceComponent {
    void inject(SourceActivity sourceActivity);
}
