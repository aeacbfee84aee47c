/*
 * Requests an API token for the device's main account and installs it in the app. registerAccount
 * signs the current Unix time in seconds, sends it together with the request, and returns a cold
 * Observable that subscribes on io and delivers on the main thread. A token response is saved
 * through ConfigurationManager, and the app is then asked to recreate its API component. A null
 * response or an error is logged through TrackingManager along with the serialized request.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.api.Token;
import com.ixritec.android.client.entities.request.GenerateTokenRequest;
import com.ixritec.android.client.entities.response.TokenResponse;
import com.ixritec.android.client.utils.Securifier;
import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.utils.serializers.GsonSerializer;

import com.google.gson.Gson;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SecManager {

    private final Securifier securifier;
    private final DeviceConfigManager deviceConfigManager;
    private final Token tokenApi;
    private final ConfigurationManager configurationManager;
    private final TrackingManager trackingManager;
    private NewsAppInterface app;

    public SecManager(
            NewsAppInterface app,
            Securifier securifier,
            DeviceConfigManager deviceConfigManager,
            Token token,
            ConfigurationManager configurationManager,
            TrackingManager trackingManager) {
        this.securifier = securifier;
        this.deviceConfigManager = deviceConfigManager;
        this.tokenApi = token;
        this.app = app;
        this.configurationManager = configurationManager;
        this.trackingManager = trackingManager;
    }

   
    public Observable<TokenResponse> registerAccount() {
        GenerateTokenRequest tokenRequest = new GenerateTokenRequest(deviceConfigManager.getMainAccount());
        // The timestamp is taken when registerAccount is called, not on subscription, and the same
        // string is both signed and sent, so the two always match.
        Long tsLong = System.currentTimeMillis() / 1000;
        final String signature = securifier.calculateSignature(tsLong.toString());
        // Serialized only so that failure logs can show what was sent.
        String request = new GsonSerializer(new Gson()).serialize(tokenRequest);

        // doOnNext and doOnError sit before observeOn, so saving the token and recreating the API
        // component run on the io thread.
        return tokenApi.generateToken(signature, tsLong.toString(), tokenRequest)
                .doOnNext(tokenResponse -> handleTokenResponse(request, tokenResponse))
                .doOnError(throwable -> handleTokenError(request, throwable))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void handleTokenResponse(String request, TokenResponse tokenResponse) {
        // A null response is logged here but still passed on to the subscriber.
        if (tokenResponse != null) {
            configurationManager.saveToken(tokenResponse.getToken());
            app.createApiComponent();
        } else {
            trackingManager.log("Failed to create token");
            trackingManager.log("request was: " + request);
        }
    }

    private void handleTokenError(String request, Throwable throwable) {
        trackingManager.log("Failed to create token");
        trackingManager.log("request was: " + request);
        // Besides the two log lines, the throwable itself is passed to tracking.
        trackingManager.track(throwable);
    }
}
