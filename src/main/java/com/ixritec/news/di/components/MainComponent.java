/*
 * Root component holding app-wide objects: the auth token provider, local storage, serializer,
 * configuration and device managers, date-time and mail managers, and the news database manager.
 * It also holds remote feature config, ads, deep links, tracking, crash reporting, push topics,
 * text and the OkHttp cache. Its plus() creates the user-scoped ApiComponent, and screen
 * components are built from there.
 */
package com.ixritec.news.di.components;

import com.ixritec.android.client.TokenProvider;
import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.CloudConfigurationManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.managers.DeviceConfigManager;
import com.ixritec.news.managers.MailManager;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.push.TopicsManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.news.ui.home.recycleritems.AdItemFactory;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.utils.serializers.SerializerInterface;
import com.ixritec.utils.storage.LocalStorageManager;

import okhttp3.Cache;

public interface MainComponent {
    TokenProvider getAuthToken();
    /**
     * This is the only child component created here; every screen component is reached through the
     * ApiComponent this returns.
     */
    ApiComponent plus();
    LocalStorageManager getLocalStorageManager();
    NewsAppInterface getNewsApp();
    SerializerInterface getSerializerInterface();
    ConfigurationManager getConfigManager();
    CloudConfigurationManager getCloudConfigurationManager();
    DeviceConfigManager getDeviceConfigManager();
    DateTimeManagerInterface getDateTimeManagerInterface();
    MailManager getMailManager();
    DbNewsManagerInterface getDbNewsManager();
    RemoteFeatureConfigProvider getRemoteConfig();
    AdItemFactory getAdItemFactor();
    AdManager getAdManager();
    DeepLinkManager getDeepLinkManager();
    TrackingManager getTrackingManager();
    CrashReportingInterface getCrashReporting();
    TopicsManager getTopicsManager();
    TextManager getTextManager();
    Cache getCache();
}
