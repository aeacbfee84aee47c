/*
 * Contract for loading, caching and reloading the app configuration and for storing server cache
 * settings; ApiConfigurationManager implements it.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.entities.response.NewsAppConfiguration;
import com.ixritec.entities.configuration.Settings;

import rx.Observable;

public interface CloudConfigurationManager {
    String CONFIG_LAST_FETCHED_AT = "config_last_fetched_at";
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms, the throttle window for network reloads.
     */
    long TWELVE_HOURS_IN_MILLIS = 12 * 60 * 60 * 1000;

    Observable<NewsAppConfiguration> fetchConfiguration();

    NewsAppConfiguration getConfiguration();

    void reloadConfigFromStorage();

    void updateSettings(Settings settings);
}
