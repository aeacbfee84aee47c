/*
 * Wraps an Android Context to report telephony and connectivity state, fetching the
 * TelephonyManager or ConnectivityManager system service on each call instead of caching it.
 */
package com.ixritec.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    private Context context;

    public NetworkUtils (Context context)
    {
        this.context = context;
    }

    private TelephonyManager getTelephonyManager ()
    {
       return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
    public String getNetworkCountryIso()
    {
        return getTelephonyManager().getNetworkCountryIso();
    }
    public String getSimCountryIso ()
    {
        return getTelephonyManager().getSimCountryIso();
    }
    public boolean hasSimCard ()
    {
        // Any state other than absent or unknown counts as a card, so a locked or not-yet-ready
        // SIM still returns true.
        final int simState = getTelephonyManager().getSimState();
        return
            simState != TelephonyManager.SIM_STATE_ABSENT
            && simState != TelephonyManager.SIM_STATE_UNKNOWN;
    }
    public boolean isNetworkAvailable ()
    {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means there is no connection, and a network that is still
        // connecting fails isConnected.
        return networkInfo != null && networkInfo.isConnected();
    }


}
