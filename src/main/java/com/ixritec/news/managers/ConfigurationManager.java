/*
 * Maps named local-storage keys to the app's setup flags, notification preferences, tokens,
 * selected source, terms acceptance and retrieval timestamps. Most getters read their key with a
 * default, and most setup flags default to false, so a fresh install sees those steps as pending;
 * a matching save, set or mark method writes each one. configReloadNeeded and sourcesReloadNeeded
 * compare stored retrieval times with cache periods kept in milliseconds, which the
 * save...CachePeriodInMillis methods or ApiConfigurationManager.updateSettings convert from
 * seconds. It also acts as a TokenProvider over the same token key that AuthTokenProvider reads.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.TokenProvider;
import com.ixritec.entities.Source;
import com.ixritec.utils.storage.LocalStorageManager;

public class ConfigurationManager extends ApiBaseManager implements TokenProvider {

    private static final String MIGRATION_SETUP_COMPLETE = "migration_setup_complete";
    private static final String NOTIFICATIONS_SETUP_COMPLETE = "notifications_setup_complete";
    private static final String PUSH_NOTIFICATIONS_TOKEN = "push_notifications_token";
    private static final String LAST_CONFIG_RETRIEVAL_IN_MILLIS = "last_cloud_config_retrieval_in_millis";
    private static final String REMOTE_CONFIG_SETUP_COMPLETE = "remote_app_config_setup_complete";
    private static final String REMOTE_FEATURE_CONFIG_COMPLETED = "remote_feature_config_setup";
    private static final String SOURCES_SETUP_COMPLETE = "sources_setup_complete2";
    private static final String LAST_SOURCES_RETRIEVAL_IN_MILLIS = "last_sources_retrieval_in_millis";
    private static final String LAST_SELECTED_SOURCE = "last_selected_source";
    private static final String REMEMBER_LAST_SELECTED_SOURCE = "remember_last_selected_source";
    private static final String TUTORIAL_SETUP_IS_TUTORIAL_SHOWN = "is_tutorial_shown";
    private static final String DISPLAY_FULL_CARDS = "display_full_cards";
    private static final String TERMS_ACCEPTED_VERSION = "terms_accepted_version";
    public static final String RECEIVE_NOTIFICATIONS = "receive_notifications";
    public static final String PREF_NOTIFICATION_RINGTONE = "push_notifications_ringtone";
    public static final String PREF_NOTIFICATION_VIBRATE = "push_notifications_vibrate";

    private static final String OLD_APP_ALERT_SHOWN = "old_app_alert_shown";
    public static final String DEFAULT_SOURCE_SETUP_COMPLETE = "SETTING_UP_DEFAULT_SOURCE";
    private final CloudConfigurationManager cloudConfigManager;
    private final LocalStorageManager localStorageManager;

    public ConfigurationManager(LocalStorageManager localStorageManager, CloudConfigurationManager cloudConfigManager) {
        this.localStorageManager = localStorageManager;
        this.cloudConfigManager = cloudConfigManager;
    }

    /**
     * Defaults to 86,400,000 ms (24 × 60 × 60 × 1000, one day) until saveConfigCachePeriodInMillis
     * or ApiConfigurationManager.updateSettings writes this key.
     */
    private long getConfigCachePeriodInMillis() {
        return localStorageManager.get("config_cache_time_in_millis", 86400000L);
    }

    /**
     * Same one-day default, overridden under the sources key by saveSourcesCachePeriodInMillis or
     * updateSettings.
     */
    private long getSourcesCachePeriodInMillis() {
        return localStorageManager.get("sources_cache_time_in_millis", 86400000L);
    }

    public boolean arePushNotificationsEnabled() {
        // Defaults to true, so notifications count as enabled until the preference is stored as
        // false.
        return localStorageManager.get(RECEIVE_NOTIFICATIONS, true);
    }

    /**
     * True when getConfiguration returns null or the last retrieval is older than the cache
     * period. For example, with the one-day default and a retrieval 25 hours ago, 25 h > 24 h
     * gives true. A date that was never saved reads as 0, which also gives true.
     */
    public boolean configReloadNeeded() {
        return getCloudConfigManager().getConfiguration() == null ||
                getLastConfigRetrievalDate() < System.currentTimeMillis() - getConfigCachePeriodInMillis();
    }

    /**
     * Reads the same key as getToken and AuthTokenProvider.getToken.
     */
    public String getAppToken() {
        return localStorageManager.getString(AuthTokenProvider.APP_TOKEN);
    }

    public CloudConfigurationManager getCloudConfigManager() {
        return cloudConfigManager;
    }

    public String getCustomNotificationSound() {
        return localStorageManager.getString(PREF_NOTIFICATION_RINGTONE);
    }

    public long getLastConfigRetrievalDate() {
        return localStorageManager.get(LAST_CONFIG_RETRIEVAL_IN_MILLIS, (long) 0);
    }

    public Source getLastSelectedSource(Source defaultSource) {

        // The stored source is consulted only when REMEMBER_LAST_SELECTED_SOURCE is true;
        // otherwise the argument is returned directly, and it is also passed as the storage
        // fallback.
        return localStorageManager.get(REMEMBER_LAST_SELECTED_SOURCE, false)? localStorageManager.get(LAST_SELECTED_SOURCE, Source.class, defaultSource) : defaultSource;
    }

    public long getLastSourcesRetrievalDate() {
        return localStorageManager.get(LAST_SOURCES_RETRIEVAL_IN_MILLIS, (long) 0);
    }

    public String getLatestAcceptedTermsVersion() {
        return localStorageManager.getString(TERMS_ACCEPTED_VERSION, "BAD_VERSION");
    }

    public String getLatestTermsVersion() {
        return localStorageManager.getString("latest_terms_version", "");
    }

    public String getPushToken() {
        // Empty or whitespace-only tokens, including the "" default, come back as null; any other
        // token comes back trimmed, so "  abc " returns "abc".
        String token = localStorageManager.get(PUSH_NOTIFICATIONS_TOKEN, "");
        return token.trim().length() == 0 ? null : token.trim();
    }

    public String getTestDevice() {
        return "E6F4D2F2AA32B69C094220EBF65A941D";
    }

    @Override
    public String getToken() {
        return localStorageManager.getString(AuthTokenProvider.APP_TOKEN);
    }

    public boolean isAppRemoteAdsSettingCompleted() {
        return localStorageManager.get(REMOTE_CONFIG_SETUP_COMPLETE, false);
    }

    public boolean isDefaultSourceLoaded() {
        return localStorageManager.getBoolean(DEFAULT_SOURCE_SETUP_COMPLETE);
    }

    public boolean isMigrationComplete() {
        return localStorageManager.get(MIGRATION_SETUP_COMPLETE, false);
    }

    public boolean isNotificationSetupComplete() {
        return localStorageManager.get(NOTIFICATIONS_SETUP_COMPLETE, false);
    }

    public boolean isNotificationVibrationEnabled() {
        return localStorageManager.get(PREF_NOTIFICATION_VIBRATE, false);
    }

    public boolean isOldAppAlertShown() {
        return localStorageManager.get(OLD_APP_ALERT_SHOWN, false);
    }

    public boolean isRemoteFeaturesConfigCompleted() {
        return localStorageManager.get(REMOTE_FEATURE_CONFIG_COMPLETED, false);
    }

    public boolean isSourcesSetupComplete() {
        return localStorageManager.get(SOURCES_SETUP_COMPLETE, false);
    }

    public boolean isTutorialShown() {
        return localStorageManager.get(TUTORIAL_SETUP_IS_TUTORIAL_SHOWN, false);
    }

    public void markDefaultSourceLoaded() {
        localStorageManager.put(DEFAULT_SOURCE_SETUP_COMPLETE, true);
    }

    public void markTermsAccepted(String version) {
        localStorageManager.put(TERMS_ACCEPTED_VERSION, version);
    }

    /**
     * The argument is in seconds and is stored in milliseconds under the key
     * getConfigCachePeriodInMillis reads, so 3600 becomes 3,600,000. Unlike updateSettings, this
     * method also stores zero or negative values as given.
     */
    public void saveConfigCachePeriodInMillis(long timeInSeconds) {
        localStorageManager.putLong("config_cache_time_in_millis", timeInSeconds * 1000);
    }

    public void saveLastConfigRetrievalDate() {
        // configReloadNeeded measures the cache period from this timestamp, so it has to be called
        // after each load, or a reload stays reported as needed.
        localStorageManager.put(LAST_CONFIG_RETRIEVAL_IN_MILLIS, System.currentTimeMillis());
    }

    public void saveLastSourcesRetrievalDate() {
        localStorageManager.put(LAST_SOURCES_RETRIEVAL_IN_MILLIS, System.currentTimeMillis());
    }

    public void saveNotificationSetupComplete() {
        localStorageManager.put(NOTIFICATIONS_SETUP_COMPLETE, true);
    }

    public void saveRemoteConfigSetupLoadedConfig() {
        localStorageManager.put(REMOTE_CONFIG_SETUP_COMPLETE, true);
    }

    public void saveSourcesCachePeriodInMillis(long timeInSeconds) {
        // Same seconds-to-milliseconds conversion, for the sources period.
        localStorageManager.putLong("sources_cache_time_in_millis", timeInSeconds * 1000);
    }

    public void saveSourcesLoadedConfig() {
        localStorageManager.put(SOURCES_SETUP_COMPLETE, true);
    }

    public void savePushToken(String pushToken) {
        localStorageManager.put(PUSH_NOTIFICATIONS_TOKEN, pushToken);
    }

    public void saveToken(String token) {
        localStorageManager.put(AuthTokenProvider.APP_TOKEN, token);
    }

    public void setDisplayFullCards(boolean value) {
        localStorageManager.put(DISPLAY_FULL_CARDS, value);
    }

    public void setLastSource(Source source) {
        localStorageManager.put(LAST_SELECTED_SOURCE, source);
    }

    public void setMigrationComplete() {
        localStorageManager.put(MIGRATION_SETUP_COMPLETE, true);
    }

    public void setOldAppAlertShown() {
        localStorageManager.put(OLD_APP_ALERT_SHOWN, true);
    }

    public void setRemoteFeaturesConfigCompleted() {
        localStorageManager.put(REMOTE_FEATURE_CONFIG_COMPLETED, true);
    }

    public void setTutorialIsShown() {
        localStorageManager.put(TUTORIAL_SETUP_IS_TUTORIAL_SHOWN, true);
    }

    public boolean shouldDisplayFullCards() {
        return localStorageManager.get(DISPLAY_FULL_CARDS, false);
    }

    public boolean sourcesReloadNeeded() {
        // Unlike configReloadNeeded, there is no content check: this is true when no retrieval was
        // saved (0) or the last one is older than the sources period.
        return getLastSourcesRetrievalDate() < System.currentTimeMillis() - getSourcesCachePeriodInMillis();
    }

}
