/*
 * Single callback that delivers a chosen Source along with a View.
 */
package com.ixritec.news.listeners;

import android.view.View;

import com.ixritec.entities.Source;

public interface SourceListener {
    void onSourceSelected(View view, Source source);
}
