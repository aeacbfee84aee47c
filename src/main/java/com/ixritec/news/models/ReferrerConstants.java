/*
 * String keys and values that record how the app was opened: the referrer kinds and the extra
 * names for the payload and the referrer.
 */
package com.ixritec.news.models;

public class ReferrerConstants {

    public static final String REFERRER_NOTIFICATION =  "notification";
    public static final String REFERRER_INSTALLATION = "installation_referrer";

    public static final String EXTRA_KEY_PAYLOAD = "payload";
    public static final String EXTRA_KEY_REFERRER = "referrer";

}
