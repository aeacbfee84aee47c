/*
 * Declares how the app obtains its remote feature config: an Rx fetch with or without processing,
 * getters for individual values, and explicit persist and refresh calls, plus the storage keys the
 * implementation writes under.
 */
package com.ixritec.remoteconfig;

import com.ixritec.entities.Section;
import com.ixritec.entities.remote.Fronting;
import com.ixritec.entities.remote.RemoteFeatureConfig;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface RemoteFeatureConfigProvider {
    String REMOTE_FEATURE_CONFIG_KEY = "firebase_remote_feature_config";

    /**
     * Key under which the terms version is stored on its own, apart from the whole config.
     */
    String LATEST_TERMS_VERSION = "latest_terms_version";

    Observable<RemoteFeatureConfig> fetchAndProcessRemoteConfig();

    Observable<RemoteFeatureConfig> fetchRemoteConfig();

    List<Section> getExtraSections();

    Map<String, Fronting> getFronting();

    String getImagesBaseUrl();

    RemoteFeatureConfig getRemoteFeatureConfig();

    String getStaticAssetsUrl();

    void persistFeatureConfig();

    void refreshConfig();
}
