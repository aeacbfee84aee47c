/*
 * Works out the device's country details by combining a reading from the device with an IP lookup.
 * Device codes come from NetworkUtils and IP details from IpManager, and findCountryDetails zips
 * the two streams into one CountryDetails for each pair.
 */
package com.ixritec.news.country;

import com.ixritec.news.managers.IpManager;
import com.ixritec.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class CountryIdentifier {
    private final NetworkUtils networkUtils;
    private final IpManager ipManager;

    public CountryIdentifier(NetworkUtils networkUtils, IpManager ipManager) {
        this.networkUtils = networkUtils;
        this.ipManager = ipManager;
    }

    // The SIM country is used as a stand-in for the IP country until the IP lookup fills it in
    private void emitDeviceCountryDetails(ObservableEmitter<CountryDetails> emitter) throws Exception {
        emitter.onNext(new CountryDetails(
                networkUtils.getSimCountryIso(),
                networkUtils.getNetworkCountryIso(),
                networkUtils.getSimCountryIso(),
                networkUtils.hasSimCard()
        ));
    }

    private Observable<CountryDetails> getCountryDetailsFromDevice() {
        // Nothing is read from NetworkUtils until a subscriber arrives, and each subscription
        // reads fresh values.
        return Observable.create(this::emitDeviceCountryDetails);
    }

    public Observable<CountryDetails> findCountryDetails() {
        // Zip pairs the nth device emission with the nth IP emission, so a result appears only
        // once both have emitted, and the IP country replaces the SIM-derived one.
        return Observable.zip(
                getCountryDetailsFromDevice(),
                ipManager.findIpDetails(),
                (deviceDetails, ipDetails) -> new CountryDetails(deviceDetails.simCountryCode, deviceDetails.networkCountryCode, ipDetails.countryCode, deviceDetails.deviceHasSim)
        );
    }
}
