/*
 * Supplies device-scoped identifiers derived from the Firebase instance ID.
 */
package com.ixritec.news.managers;

import android.content.Context;

import com.ixritec.utils.storage.LocalStorageManager;
import com.google.firebase.iid.FirebaseInstanceId;

public class DeviceConfigManager {

    private String id = null;
    private final LocalStorageManager localStorage;
    private Context context;

    public DeviceConfigManager(Context context, LocalStorageManager store) {
        // Keeping the application context means the manager does not hold on to the component that
        // created it.
        this.context = context.getApplicationContext();
        localStorage = store;


    }

    public String getAndroidId() {
        // Returns Firebase's instance ID, which getMainAccount extends with a fixed suffix to form
        // an account-style string.
        return FirebaseInstanceId.getInstance().getId();
    }

    public String getMainAccount() {
        return getAndroidId() + "-user@mail.example";
    }

}
