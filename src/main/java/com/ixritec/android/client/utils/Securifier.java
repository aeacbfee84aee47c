/*
 * Builds request signatures from an ApiConfig. calculateSignature concatenates config values,
 * fixed text, the request type and the token, then hashes the result with MD5 twice via Utils.
 */
package com.ixritec.android.client.utils;

import com.ixritec.entities.configuration.ApiConfig;

/**
 * This class is used to generate signatures for requests
 */
public class Securifier {

    private ApiConfig config;

    public Securifier(ApiConfig config) {
        this.config = config;
    }

    private String combine(String src) {
        return Utils.md5(Utils.md5(src));
    }

    private String getAppVersion() {
        return this.config.getAppVersion();
    }

    private String getArticleId() {
        return "";
    }

    private String getCatId() {
        return "";
    }

    private String getSrcId() {
        return "";
    }

    private String getPackageId() {
        return this.config.getPackageId();
    }

    /**
     * A null token becomes an empty string and adds nothing. packageId and appVersion get no such
     * mapping, so a null there is appended as the text null by StringBuilder.
     */
    private String getToken() {
        if (this.config.getToken() == null) {
            return "";
        }
        return this.config.getToken();
    }

    /**
     * Order is fixed: packageId, appVersion, three empty ids, "android", requestType, token. E.g.
     * packageId p, version 1, type list and no token give p1androidlist, whose hex MD5 is then
     * hashed again.
     */
    public String calculateSignature(String requestType) {
        StringBuilder sb = new StringBuilder();
        sb.append(getPackageId());
        sb.append(getAppVersion());
        sb.append(getArticleId());
        sb.append(getCatId());
        sb.append("android");
        sb.append(requestType);
        sb.append(getSrcId());
        sb.append(getToken());
        return combine(sb.toString());
    }
}
