/*
 * Supplies the app's feature config by fetching Firebase Remote Config, mapping its parameters
 * into a RemoteFeatureConfig, and caching the result in memory and in local storage. In
 * fetchAndProcessRemoteConfig, a stale config or one without an API base URL is fetched and
 * activated, then deserialized and saved. The processor's fronting check then runs on it, and the
 * config is persisted again if that check changed it. The getters read through
 * getRemoteFeatureConfig, which falls back first to storage and then to an empty config while a
 * background refresh runs. The load time is static, so every instance shares one staleness clock.
 */
package com.ixritec.remoteconfig.firebase;

import com.ixritec.entities.Section;
import com.ixritec.entities.remote.Fronting;
import com.ixritec.entities.remote.RemoteFeatureConfig;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.utils.serializers.SerializerInterface;
import com.ixritec.utils.storage.LocalStorageManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.Task;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Keeps one config in memory, backed by local storage. It is fetched again once older than
 * cacheTime seconds or when it has no API base URL.
 */
public class FirebaseRemoteFeatureConfig implements RemoteFeatureConfigProvider {

    /**
     * Cache lifetimes in seconds: 2 * 60 * 60 = 7200 (two hours) when a minimum fetch interval is
     * set, and 60 when that interval is zero.
     */
    private static final long CACHE_TIME_PROD = 2 * 60 * 60;
    private static final long CACHE_TIME_STAGING = 60;

    /**
     * Seconds since the epoch of the last save. It starts at 0, so the first staleness check
     * always finds the config older than cacheTime.
     */
    private static long lastLoadedInSeconds;

    private final FirebaseRemoteConfig firebaseRemoteConfig;
    private final LocalStorageManager localStorage;
    private final long cacheTime;
    private final RemoteConfigDeserializer deserializer;
    private final RemoteFeatureConfigProcessor processor;
    /**
     * The same object is returned to callers, mutated in place by the processor and written to
     * storage, so a change made on one path shows on the others.
     */
    private RemoteFeatureConfig remoteFeatureConfig;

    public FirebaseRemoteFeatureConfig(FirebaseRemoteConfig firebaseRemoteConfig,
                                       SerializerInterface serializer,
                                       LocalStorageManager localStorage,
                                       RemoteFeatureConfigProcessor processor) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.deserializer = new RemoteConfigDeserializer(serializer, firebaseRemoteConfig);
        this.localStorage = localStorage;
        // A zero minimum fetch interval selects the 60 second lifetime, and any other value
        // selects the two-hour one.
        this.cacheTime = firebaseRemoteConfig.getInfo().getConfigSettings().getMinimumFetchIntervalInSeconds() == 0
                ? CACHE_TIME_STAGING
                : CACHE_TIME_PROD;
        this.processor = processor;
    }

    /**
     * Bridges the Firebase task into the Rx emitter. Each callback checks the emitter first, so a
     * disposed subscriber is never signalled.
     */
    private void subscribeFetch(final ObservableEmitter<RemoteFeatureConfig> emitter) {
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> onFetchComplete(emitter, task))
                .addOnFailureListener(error -> {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                });
    }

    /**
     * On success the activated values are deserialized and saved before emitting, so onNext
     * carries the new in-memory config and the load time is already updated.
     */
    private void onFetchComplete(ObservableEmitter<RemoteFeatureConfig> emitter, Task task) {
        if (task.isSuccessful()) {
            saveRemoteFeatureConfig(this.deserializer.getRemoteConfig());
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onNext(remoteFeatureConfig);
            }
        } else {
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onError(task.getException());
            }
        }
    }

    /**
     * Completion handler for refreshConfig. A successful fetch is activated and saved, while a
     * failure only prints its stack trace and leaves the current config in place.
     */
    private void onRefreshComplete(Task task) {
        if (task.isSuccessful()) {
            firebaseRemoteConfig.activate();
            saveRemoteFeatureConfig(deserializer.getRemoteConfig());
        } else {
            if (task.getException() != null) {
                task.getException().printStackTrace();
            }
        }
    }

    /**
     * Can leave the field null when nothing is stored under REMOTE_FEATURE_CONFIG_KEY;
     * getRemoteFeatureConfig handles that case.
     */
    private void loadRemoteConfigFromStorage() {
        remoteFeatureConfig = localStorage.get(
                REMOTE_FEATURE_CONFIG_KEY,
                RemoteFeatureConfig.class);
    }

    /**
     * The field is assigned before the write so the stored object is the new one. The terms
     * version is also stored under its own key, and the timestamp is set last to restart the cache
     * window.
     */
    private void saveRemoteFeatureConfig(RemoteFeatureConfig remoteFeatureConfig) {
        this.remoteFeatureConfig = remoteFeatureConfig;
        this.localStorage.put(REMOTE_FEATURE_CONFIG_KEY, this.remoteFeatureConfig);
        this.localStorage.put(LATEST_TERMS_VERSION, remoteFeatureConfig.termsLatestVersion);

        lastLoadedInSeconds = System.currentTimeMillis() / 1000;
    }

    /**
     * Returns true when there is no config, no API base URL, or the config's age exceeds
     * cacheTime. With the 60 second lifetime, a config saved at 1000 and checked at 1060 is 60
     * old, which is not above 60, so it is kept; at 1061 it is fetched.
     */
    private boolean shouldFetchRemoteConfig() {
        return remoteFeatureConfig == null
                || remoteFeatureConfig.apiBaseUrl == null
                || (System.currentTimeMillis() / 1000) -
                lastLoadedInSeconds > cacheTime;
    }

    @Override
    public Observable<RemoteFeatureConfig> fetchAndProcessRemoteConfig() {
        // A fresh cached config skips both the fetch and the fronting check.
        if (!shouldFetchRemoteConfig()) {
            return Observable.just(remoteFeatureConfig);
        }
        // The processor edits the fronting map of the fetched config, which is the same object as
        // the field, and emits whether any host failed; persistThenEmit then stores those edits.
        return fetchRemoteConfig()
                .flatMap(processor::validateConnectivityForFronting)
                .flatMap(this::persistThenEmit);
    }

    @Override
    public Observable<RemoteFeatureConfig> fetchRemoteConfig() {
        if (!shouldFetchRemoteConfig()) {
            return Observable.just(remoteFeatureConfig);
        }
        // Observable.create defers the Firebase call until subscription, and subscribeOn runs that
        // subscription on the io scheduler.
        return Observable.create(this::subscribeFetch).subscribeOn(Schedulers.io());
    }

    /**
     * The config is written again only on failures, because the processor changes the fronting map
     * only for failed hosts. It emits the field, so callers receive the current in-memory config.
     */
    private ObservableSource<RemoteFeatureConfig> persistThenEmit(Boolean hasFailures) throws Exception {
        if (hasFailures) {
            persistFeatureConfig();
        }
        return Observable.just(remoteFeatureConfig);
    }

    @Override
    public List<Section> getExtraSections() {
        return getRemoteFeatureConfig().extraSections;
    }

    @Override
    public Map<String, Fronting> getFronting() {
        return getRemoteFeatureConfig().fronting;
    }

    @Override
    public String getImagesBaseUrl() {
        return getRemoteFeatureConfig().imagesBaseUrl;
    }

    @Override
    public RemoteFeatureConfig getRemoteFeatureConfig() {
        // Lookup order is memory, then storage, then an empty config while refreshConfig fetches
        // in the background; the empty config stays until that fetch saves real values.
        if (remoteFeatureConfig == null) {
            loadRemoteConfigFromStorage();
        }
        if (remoteFeatureConfig == null) {
            refreshConfig();
            remoteFeatureConfig = new RemoteFeatureConfig();
        }
        return remoteFeatureConfig;
    }

    @Override
    public String getStaticAssetsUrl() {
        return getRemoteFeatureConfig().staticBaseUrl;
    }

    @Override
    public void persistFeatureConfig() {
        // Writes the in-memory config without updating the load time, so persisting does not
        // extend the cache window.
        localStorage.put(REMOTE_FEATURE_CONFIG_KEY, remoteFeatureConfig);
    }

    @Override
    public void refreshConfig() {
        // Fetches with cacheTime as the minimum interval. The results are applied in
        // onRefreshComplete rather than returned to the caller.
        firebaseRemoteConfig.fetch(cacheTime).addOnCompleteListener(this::onRefreshComplete);
    }

    /**
     * Builds a new RemoteFeatureConfig from the activated Remote Config values; the constants are
     * the parameter keys it reads.
     */
    private static class RemoteConfigDeserializer {

        private static final String EXTRA_SECTIONS = "extra_sections";
        private static final String WEB_URL = "web_url";
        private static final String LOGOS_URL = "logos_url";
        private static final String THUMBOR_KEY = "thumbor_key";
        private static final String API_BASE_URL = "api_base_url";
        private static final String TEST_IMAGE_URL = "test_image_url";
        private static final String IMAGES_BASE_URL = "images_base_url";
        private static final String STATIC_ASSETS_URL = "static_assets_base_url";
        private static final String PARSE_SERVER_URL = "parse_server_url";
        private static final String THUMBOR_BASE_URL = "thumbor_base_url";
        private static final String EMAIL_BODY = "email_body";
        private static final String EMAIL_SUBJECT = "email_subject";
        private static final String FEEDBACK_EMAIL = "feedback_email";
        private static final String TERMS_URL = "terms_url";
        private static final String TERMS_LABEL = "terms_label";
        private static final String TERMS_BUTTON_LABEL = "terms_button_label";
        private static final String TERMS_LATEST_VERSION = "terms_latest_version";
        private static final String SHOW_LIST_SOURCE = "show_list_source";
        private static final String SHOW_SOURCE_BUTTON = "show_source_button";
        private static final String SHOW_SOURCE_SELECTION = "show_source_selection";
        private static final String SHOW_AUTHOR = "show_author";
        private static final String DYNAMIC_LINKS_DOMAIN = "dynamic_links_domain";
        private static final String HERO_URL = "hero_url";
        private static final String REMOTE_URLS = "remote_urls";
        private static final String FRONTING = "fronting";
        private final SerializerInterface serializer;
        private final FirebaseRemoteConfig firebaseRemoteConfig;

        /**
         * Clears the list first so it holds only the deserialized sections. A null result from the
         * serializer leaves the list empty.
         */
        private void handleExtraSections(RemoteFeatureConfig remoteFeatureConfig) {
            remoteFeatureConfig.extraSections.clear();
            List<Section> sections = serializer.deSerialize(
                    firebaseRemoteConfig.getString(EXTRA_SECTIONS),
                    new TypeToken<List<Section>>() {
                    }
            );
            if (sections != null) {
                remoteFeatureConfig.extraSections.addAll(sections);
            }
        }

        /**
         * Copies each string and boolean parameter straight across. Only remote_urls holds JSON,
         * and it goes through the serializer.
         */
        private void handleUrls(RemoteFeatureConfig remoteFeatureConfig) {
            remoteFeatureConfig.webUrl = firebaseRemoteConfig.getString(WEB_URL);
            remoteFeatureConfig.logosUrl = firebaseRemoteConfig.getString(LOGOS_URL);
            remoteFeatureConfig.thumborKey = firebaseRemoteConfig.getString(THUMBOR_KEY);
            remoteFeatureConfig.apiBaseUrl = firebaseRemoteConfig.getString(API_BASE_URL);
            remoteFeatureConfig.testImageUrl = firebaseRemoteConfig.getString(TEST_IMAGE_URL);
            remoteFeatureConfig.imagesBaseUrl = firebaseRemoteConfig.getString(IMAGES_BASE_URL);
            remoteFeatureConfig.staticBaseUrl = firebaseRemoteConfig.getString(STATIC_ASSETS_URL);
            remoteFeatureConfig.parseServerUrl = firebaseRemoteConfig.getString(PARSE_SERVER_URL);
            remoteFeatureConfig.thumborBaseUrl = firebaseRemoteConfig.getString(THUMBOR_BASE_URL);
            remoteFeatureConfig.emailBody = firebaseRemoteConfig.getString(EMAIL_BODY);
            remoteFeatureConfig.emailSubject = firebaseRemoteConfig.getString(EMAIL_SUBJECT);
            remoteFeatureConfig.feedbackEmail = firebaseRemoteConfig.getString(FEEDBACK_EMAIL);
            remoteFeatureConfig.termsUrl = firebaseRemoteConfig.getString(TERMS_URL);
            remoteFeatureConfig.termsLabel = firebaseRemoteConfig.getString(TERMS_LABEL);
            remoteFeatureConfig.termsButtonLabel = firebaseRemoteConfig.getString(TERMS_BUTTON_LABEL);
            remoteFeatureConfig.termsLatestVersion = firebaseRemoteConfig.getString(TERMS_LATEST_VERSION);
            remoteFeatureConfig.showListSource = firebaseRemoteConfig.getBoolean(SHOW_LIST_SOURCE);
            remoteFeatureConfig.showSourceButton = firebaseRemoteConfig.getBoolean(SHOW_SOURCE_BUTTON);
            remoteFeatureConfig.showSourceSelection = firebaseRemoteConfig.getBoolean(SHOW_SOURCE_SELECTION);
            remoteFeatureConfig.showAuthor = firebaseRemoteConfig.getBoolean(SHOW_AUTHOR);
            remoteFeatureConfig.dynamicLinksDomain = firebaseRemoteConfig.getString(DYNAMIC_LINKS_DOMAIN);
            remoteFeatureConfig.heroUrl = firebaseRemoteConfig.getString(HERO_URL);
            String remoteUrls = firebaseRemoteConfig.getString(REMOTE_URLS);
            if (remoteUrls != null) {
                remoteFeatureConfig.remoteUrls = serializer.deSerialize(remoteUrls, new TypeToken<List<String>>() {
                });
            }
        }

        /**
         * Extra sections and URLs are filled in first, then the fronting map is deserialized from
         * its JSON parameter; the processor later reads and edits that map.
         */
        RemoteFeatureConfig getRemoteConfig() {
            RemoteFeatureConfig remoteFeatureConfig = new RemoteFeatureConfig();
            handleExtraSections(remoteFeatureConfig);
            handleUrls(remoteFeatureConfig);
            remoteFeatureConfig.fronting = serializer.deSerialize(
                    firebaseRemoteConfig.getString(FRONTING),
                    new TypeToken<Map<String, Fronting>>() {
                    }
            );
            return remoteFeatureConfig;
        }

        private RemoteConfigDeserializer(SerializerInterface serializer, FirebaseRemoteConfig firebaseRemoteConfig) {
            this.serializer = serializer;
            this.firebaseRemoteConfig = firebaseRemoteConfig;
        }
    }

}
