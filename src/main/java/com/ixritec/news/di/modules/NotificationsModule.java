/*
 * Supplies the notifications manager for the dependency graph. The module holds no state, so each
 * call forwards its seven arguments, unchanged and in the same order, to a new
 * NotificationsManager.
 */
package com.ixritec.news.di.modules;

import android.content.Context;

import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.push.NotificationsManager;
import com.ixritec.utils.storage.LocalStorageManager;

/**
 * The notifications module.
 */
public class NotificationsModule {

    /**
     * Provide the NotificationsManager dependency.
     *
     * @return a new NotificationsManager.
     */
    public NotificationsManager providesNotificationsManager(Context context,
                                                      SourcesManager sourcesManager,
                                                      DeepLinkManager deepLinkManager,
                                                      ImageManager imageManager,
                                                      ConfigurationManager configManager,
                                                      LocalStorageManager localStorage,
                                                      DbNewsManagerInterface db) {
        // Builds a fresh NotificationsManager on every call. The generated factory in this package
        // invokes this on each of its get() calls, so the returned manager is not shared between
        // them.
        return new NotificationsManager(context,
                sourcesManager,
                deepLinkManager,
                imageManager,
                configManager,
                localStorage,
                db);
    }
}
