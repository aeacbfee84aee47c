/*
 * Immutable record of where the device appears to be: country codes from the SIM card, the mobile
 * network and the IP address, plus whether a SIM is present.
 */
package com.ixritec.news.country;

import com.google.gson.annotations.SerializedName;

class CountryDetails {

    /**
     * Gson reads and writes each field under its snake_case key, not under the Java field name.
     */
    @SerializedName("country_code_sim_card")
    public final
    String simCountryCode;

    @SerializedName("country_code_network")
    public final
    String networkCountryCode;

    @SerializedName("country_code_ip")
    public final
    String ipCountryCode;

    @SerializedName("device_has_sim")
    public final
    boolean deviceHasSim;

    public CountryDetails(String simCountryCode, String networkCountryCode, String ipCountryCode, boolean deviceHasSim) {
        this.simCountryCode = simCountryCode;
        this.networkCountryCode = networkCountryCode;
        this.ipCountryCode = ipCountryCode;
        this.deviceHasSim = deviceHasSim;
    }
}
