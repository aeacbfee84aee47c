/*
 * Loads the news configuration from the API client and keeps the latest copy both in memory and
 * serialized in local storage under one key. fetchConfiguration is the only path that writes both
 * copies. getConfiguration falls back to storage lazily, and reloadConfigFromStorage chooses
 * between a throttled network fetch and a reread of storage. updateSettings writes cache periods
 * that ConfigurationManager later reads under the same keys.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.RetryWithDelay;
import com.ixritec.android.client.api.Configuration;
import com.ixritec.android.client.entities.response.NewsAppConfiguration;
import com.ixritec.entities.configuration.Settings;
import com.ixritec.utils.serializers.SerializerInterface;
import com.ixritec.utils.storage.LocalStorageManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ApiConfigurationManager implements CloudConfigurationManager {
    private static final String API_CONFIG_TAG = "api_config_and_settings";
    /**
     * The field is static, so the twelve-hour throttle is shared by every instance in the process.
     * It starts at 0, so the first reloadConfigFromStorage call after the process starts always
     * fetches.
     */
    private static long lastFetchedTime;

    private final Configuration client;
    private final LocalStorageManager localStorageManager;
    private final SerializerInterface serializer;
    private NewsAppConfiguration configuration;

    public ApiConfigurationManager(Configuration client, LocalStorageManager storageManager,
                                   SerializerInterface serializer) {
        this.client = client;
        this.localStorageManager = storageManager;
        this.serializer = serializer;
    }

    @Override
    public Observable<NewsAppConfiguration> fetchConfiguration() {
        // The request runs on the IO scheduler and is retried through RetryWithDelay(2, 1000).
        // Because observeOn comes before doOnNext, persisting and caching happen on the main
        // thread, and only once something subscribes.
        return client.getConfiguration()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1000))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<NewsAppConfiguration>() {
                    @Override
                    public void call(NewsAppConfiguration configuration) {
                        localStorageManager.put(API_CONFIG_TAG, serializer.serialize(configuration));
                        ApiConfigurationManager.this.configuration = configuration;
                    }
                });
    }

    @Override
    public NewsAppConfiguration getConfiguration() {
        // Storage is read only while the in-memory copy is null, so a value set by
        // fetchConfiguration is returned without touching storage.
        if (configuration == null) {
            configuration = localStorageManager.get(API_CONFIG_TAG, NewsAppConfiguration.class);
        }
        return configuration;
    }

    @Override
    public void reloadConfigFromStorage() {
        long currentFetchTime = System.currentTimeMillis();
        // Fetch from the API at most once every twelve hours, otherwise use the stored copy
        if (currentFetchTime - lastFetchedTime > TWELVE_HOURS_IN_MILLIS) {
            // The timestamp is set before subscribing. A failed fetch, whose error the empty
            // handler drops, therefore still suppresses another attempt for twelve hours and
            // leaves the previous configuration in place.
            lastFetchedTime = currentFetchTime;

            fetchConfiguration()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<NewsAppConfiguration>() {
                        @Override
                        public void call(NewsAppConfiguration configuration) {
                            ApiConfigurationManager.this.configuration = configuration;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
        } else {
            // Inside the window, the in-memory copy is replaced by whatever fetchConfiguration
            // last wrote to storage.
            configuration = localStorageManager.get(API_CONFIG_TAG, NewsAppConfiguration.class);
        }
    }

    @Override
    public void updateSettings(Settings settings) {
        // Only positive values are stored, so zero or a negative value keeps the earlier period or
        // ConfigurationManager's one-day default. Seconds are multiplied by 1000, so 3600 becomes
        // 3,600,000 ms.
        if (settings.getConfigCacheTimeInSeconds() > 0) {
            localStorageManager.putLong("config_cache_time_in_millis",
                    settings.getConfigCacheTimeInSeconds() * 1000);
        }
        if (settings.getSourcesCacheTimeInSeconds() > 0) {
            localStorageManager.putLong("sources_cache_time_in_millis",
                    settings.getSourcesCacheTimeInSeconds() * 1000);
        }
    }
}
