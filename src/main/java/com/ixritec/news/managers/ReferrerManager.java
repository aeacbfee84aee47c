/*
 * Turns an install-referrer query string into an article deep link that is kept in local storage
 * until it is read once. handleReferrerInstallation records breadcrumbs and decodes the string
 * into a key map. When that map gives an article id, it stores the link built by DeepLinkManager
 * and sets a flag. hasReferrerDeepLink reads the flag, and getReferrerDeepLink returns the stored
 * link and then clears both values.
 */
package com.ixritec.news.managers;

import com.ixritec.news.models.ReferrerObject;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.utils.storage.LocalStorageManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReferrerManager {

    /**
     * These storage keys hold values across launches; renaming either one loses a link that was
     * stored but not yet read.
     */
    private static final String HAS_REFERRER_ACTION = "has_referrer_action";
    private static final String GET_REFERRER_LINK = "referrer_link";
    private final LocalStorageManager localStorageManager;
    private final DeepLinkManager deepLinkManager;
    private final CrashReportingInterface crashReporting;

    public ReferrerManager(LocalStorageManager localStorageManager, CrashReportingInterface crashReportingInterface, DeepLinkManager deepLinkManager) {
        this.localStorageManager = localStorageManager;
        this.crashReporting = crashReportingInterface;
        this.deepLinkManager = deepLinkManager;
    }

    /**
     * Returns null when decoding fails, as on a malformed "%" escape.
     */
    private ReferrerObject extractReferrerData(String referrerString) {
        try {
            Map<String, String> map = getHashMapFromQuery(referrerString);
            return new ReferrerObject(map);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            crashReporting.reportCaughtException(e);
        }
        return null;
    }

    public static Map<String, String> getHashMapFromQuery(String queryString) throws UnsupportedEncodingException {
        Map<String, String> paramsMap = new LinkedHashMap<>();
        // Example: "a=1&b=x%20y" gives {a=1, b="x y"}. A part without "=" is skipped. A repeated key
        // keeps its first position but takes the last value.
        String[] parts = queryString.split("&");
        for (String part : parts) {
            // An empty query splits into one empty part with no "=", so the map ends empty; a part
            // like "=v" gives an empty key.
            int separatorPosition = part.indexOf("=");
            if (separatorPosition < 0) {
                continue;
            }
            String key = part.substring(0, separatorPosition);
            String value = part.substring(separatorPosition + 1);
            // URLDecoder turns "+" into a space, and a malformed "%" escape throws
            // IllegalArgumentException, which stops the whole parse.
            key = URLDecoder.decode(key, "UTF-8");
            value = URLDecoder.decode(value, "UTF-8");
            paramsMap.put(key, value);
        }
        return paramsMap;
    }

    private void setHasReferrerAction(boolean hasReferrer) {
        localStorageManager.put(HAS_REFERRER_ACTION, hasReferrer);
    }

    private void setReferrerDeepLink(String value) {
        localStorageManager.put(GET_REFERRER_LINK, value);
    }

    public String getReferrerDeepLink() {
        String link = localStorageManager.getString(GET_REFERRER_LINK);
        // The link is read before the values are cleared, so each stored link is handed out once.
        setReferrerDeepLink(null);
        setHasReferrerAction(false);
        return link;
    }

    public void handleReferrerInstallation(String referrer) {
        crashReporting.breadCrumb("Referrer", "Handling referrer");
        crashReporting.breadCrumb("ReferrerString", referrer == null ? "Null" : referrer);
        // A null referrer skips parsing, and the breadcrumb records the text "Null" in its place.
        ReferrerObject referrerObject = referrer == null ? null : extractReferrerData(referrer);
        // Without an article id nothing is written, so any link stored earlier stays in place.
        if (referrerObject != null && referrerObject.getArticleId() != null) {
            setReferrerDeepLink(deepLinkManager.createArticleDeepLink(referrerObject.getArticleId()));
            setHasReferrerAction(true);
        }
    }

    public boolean hasReferrerDeepLink() {
        // Defaults to false when the flag was never written.
        return localStorageManager.get(HAS_REFERRER_ACTION,false);
    }
}
