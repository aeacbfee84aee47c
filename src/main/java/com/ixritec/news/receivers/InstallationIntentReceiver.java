/*
 * Captures the install referrer from an incoming broadcast and hands it to a ReferrerManager. On
 * each broadcast the receiver reads the "referrer" string extra, gets its dependencies injected
 * through the application's component, and forwards the value only when it is present and
 * non-empty.
 */
package com.ixritec.news.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixritec.news.app.NewsApp;
import com.ixritec.news.managers.ReferrerManager;

public class InstallationIntentReceiver extends BroadcastReceiver {
    /**
     * Left package-private and non-final so the members injector in this package can assign it; it
     * is null until inject(this) runs in onReceive.
     */
    ReferrerManager referrerManager;

    /**
     * Assumes the application context is a NewsApp; any other Application subclass makes this cast
     * throw ClassCastException.
     */
    private NewsApp getNewsApp(Context context){
        return (NewsApp)context.getApplicationContext();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrerUrl = intent.getStringExtra("referrer");
        // Injection has to come before the referrerManager call below, since the field is unset
        // until this line runs.
        getNewsApp(context).createBroadcastReceiverComponent().inject(this);

        // A missing extra (null) and an empty string are both skipped, so
        // handleReferrerInstallation only ever sees a non-empty value.
        if (referrerUrl!= null && referrerUrl.length() > 0){
            referrerManager.handleReferrerInstallation(referrerUrl);
        }
    }
}
