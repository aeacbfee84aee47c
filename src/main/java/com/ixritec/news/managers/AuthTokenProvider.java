/*
 * Supplies the API client with its token by reading the stored string under APP_TOKEN.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.TokenProvider;
import com.ixritec.utils.storage.LocalStorageManager;

public class AuthTokenProvider implements TokenProvider {
    /**
     * ConfigurationManager.saveToken writes this key, and ConfigurationManager.getToken reads it
     * too.
     */
    public static final String APP_TOKEN = "api_token";

    private final LocalStorageManager localStorageManager;

    public AuthTokenProvider(LocalStorageManager localStorageManager) {
        this.localStorageManager = localStorageManager;
    }

    @Override
    public String getToken() {
        return localStorageManager.getString(APP_TOKEN);
    }
}
