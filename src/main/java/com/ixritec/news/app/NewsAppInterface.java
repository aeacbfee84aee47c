package com.ixritec.news.app;

import android.content.Context;

/**
 * What the modules and managers need of the application.
 */
public interface NewsAppInterface {

    Context getContext();

    /**
     * Rebuilds the API component, e.g. once a new token is saved, so the clients built next carry it.
     */
    void createApiComponent();
}
