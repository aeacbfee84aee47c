/*
 * Gives subclasses the compile-time BuildConfig.MULTI_COUNTRY flag through a protected check.
 */
package com.ixritec.news.managers;

import com.ixritec.news.BuildConfig;

public class ApiBaseManager {
    public ApiBaseManager() {
    }

    protected  boolean isMultiCountry() {
        return BuildConfig.MULTI_COUNTRY;
    }
}
