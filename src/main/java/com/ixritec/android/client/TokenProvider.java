package com.ixritec.android.client;

/**
 * Hands the current API token to the HTTP client, which reads it again for every request.
 */
public interface TokenProvider {
    String getToken();
}
