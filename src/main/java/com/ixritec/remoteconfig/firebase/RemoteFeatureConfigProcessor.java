/*
 * Runs the connectivity validator on a config and turns on domain fronting for each host whose
 * check failed. validateConnectivityForFronting switches the results to the Android main thread
 * and edits the config's fronting map in place. It then emits whether any check failed, which
 * FirebaseRemoteFeatureConfig uses to decide whether to persist the config again.
 */
package com.ixritec.remoteconfig.firebase;

import com.ixritec.android.client.api.NewsServiceValidator;
import com.ixritec.android.client.connectivity.ConnectivityValidator;
import com.ixritec.entities.remote.Fronting;
import com.ixritec.entities.remote.RemoteFeatureConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class RemoteFeatureConfigProcessor {

    private final ConnectivityValidator connectivityValidator;

    public RemoteFeatureConfigProcessor(ConnectivityValidator connectivityValidator) {
        this.connectivityValidator = connectivityValidator;
    }

    /**
     * For a failed host already in the map, its entry is enabled and the failed scheme is added if
     * absent. For example, a failed https check on a host whose entry lists only http ends with
     * both schemes. An unknown failed host gets a new entry that copies the forward and front
     * domains of the "default" entry, so that entry must exist whenever such a host fails.
     */
    public Observable<Boolean> validateConnectivityForFronting(RemoteFeatureConfig remoteFeatureConfig) {
        return connectivityValidator.validate(remoteFeatureConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(results -> {
                    // Set when any result is unsuccessful; successful results never change the
                    // map.
                    boolean hasFailures = false;
                    for (NewsServiceValidator.Result result : results) {
                        if (!result.isSuccessful) {
                            hasFailures = true;
                        }
                    }
                    // Enable fronting for every host that failed validation
                    Map<String,Fronting> frontingMap = remoteFeatureConfig.fronting;
                    for (NewsServiceValidator.Result result : results) {
                        String host = result.uri.getHost();
                        if (result.isSuccessful) continue;
                        if (frontingMap.containsKey(host)) {
                            frontingMap.get(host).isEnabled = true;
                            if (!frontingMap.get(host).scheme.contains(result.uri.getScheme())) {
                                frontingMap.get(host).scheme.add(result.uri.getScheme());
                            }
                        } else {
                            Fronting fronting = new Fronting();
                            fronting.scheme.add(result.uri.getScheme());
                            fronting.isEnabled = true;
                            fronting.forwardDomain = frontingMap.get("default").forwardDomain;
                            fronting.frontDomain = frontingMap.get("default").frontDomain;
                            frontingMap.put(host, fronting);
                        }
                    }
                    return Observable.just(hasFailures);
                });
    }

}
