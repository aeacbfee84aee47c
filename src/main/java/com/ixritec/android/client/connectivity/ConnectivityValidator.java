package com.ixritec.android.client.connectivity;

import com.ixritec.android.client.api.NewsServiceValidator;
import com.ixritec.entities.remote.RemoteFeatureConfig;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

/**
 * Probes every remote URL of the feature config, off the main thread, and emits one result per
 * URL in the config's order.
 */
public class ConnectivityValidator {

    public Observable<List<NewsServiceValidator.Result>> validate(RemoteFeatureConfig remoteFeatureConfig) {
        NewsServiceValidator validator = new NewsServiceValidator(new OkHttpClient());
        return Observable.fromIterable(remoteFeatureConfig.remoteUrls)
                .map(validator::validate)
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io());
    }
}
