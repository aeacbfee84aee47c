/*
 * Turns incoming link URIs into DeepLinkObject instances and builds article links in the same path
 * format. getDeepLinkObject classifies the path by its leading prefix or by a dated article
 * pattern. For recognised types only, handleQueryData flattens the query string, including encoded
 * nested queries, into a map and copies the known keys onto the object. Parse failures and
 * unrecognised links go to the crash reporter instead of being thrown, and an object typed
 * LINK_TYPE_UNKNOWN comes back when no path rule matched.
 */
package com.ixritec.news.managers;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.models.DeepLinkObject;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;

import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class DeepLinkManager
{
    public static final String
            LINK_TYPE_CATEGORY = "c",
            LINK_TYPE_SOURCE = "s",
            LINK_TYPE_ARTICLE = "a",
            LINK_TYPE_PROFILE = "p",
            LINK_TYPE_FAVORITES = "f",
            LINK_TYPE_SECTION = "sec",
            LINK_TYPE_UNKNOWN = "unknown";
    private final CrashReportingInterface crashReportingInterface;

    public DeepLinkManager(CrashReportingInterface crashReportingInterface) {
        this.crashReportingInterface = crashReportingInterface;
    }

    /**
     * Splits on '&' and then on '='. Only the text between the first and second '=' is kept, so
     * "a=b=c" stores a→b. A pair with no '=' throws ArrayIndexOutOfBoundsException, which
     * getDeepLinkObject's catch reports. A repeated key overwrites the earlier value.
     */
    private void extractQueryParameters(String paramsString, Map<String, String> params) {
        String[] paramPairs = paramsString.split("&");
        for (String paramPair : paramPairs) {
            String[] keyAndValue = paramPair.split("=");
            String value = keyAndValue[1];
            try {
                // If decoding fails, the raw value is kept and the failure is reported.
                value = URLDecoder.decode(keyAndValue[1], "UTF-8");
            } catch (Exception e) {
                crashReportingInterface.reportCaughtException(new RuntimeException("Unexpected encoding for DeepLink " + value));
            }
            params.put(keyAndValue[0], value);
            // A decoded value containing both '=' and '&' is treated as a query itself, and its
            // pairs go into the same map. For example, "ref=x%3D1%26y%3D2" adds ref→"x=1&y=2",
            // x→"1" and y→"2".
            if (value.contains("=") && value.contains("&")) {
                extractQueryParameters(value, params);
            }
        }
    }

    private void handleQueryData(String queryData, DeepLinkObject linkObject) {

        // A trimmed length of 3 fits the shortest possible pair, such as "a=b"; null, blank or
        // shorter queries leave the object untouched.
        if (queryData != null && queryData.trim().length() > 2) {
            Map<String, String> params = new HashMap<>();
            extractQueryParameters(queryData, params);



            // HashMap iteration order is unspecified, so when both "referrer" and "ref" are
            // present, either may end up as the referrer. Unrecognised keys are ignored.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey().equals("articleId")) {
                    linkObject.setArticleId(entry.getValue().toString());
                } else if (entry.getKey().equals("linkId")) {
                    linkObject.setLinkId(entry.getValue().toString());
                } else if (entry.getKey().equals("userId")) {
                    linkObject.setUserId(entry.getValue().toString());
                } else if (entry.getKey().equals("categoryId")) {
                    linkObject.setSourceId(entry.getValue().toString());
                } else if (entry.getKey().equals("referrer")) {
                    linkObject.setReferrer(entry.getValue().toString());
                } else if (entry.getKey().equals("ref")) {
                    linkObject.setReferrer(entry.getValue().toString());
                }
            }
        }
    }

    public String createArticleDeepLink(String articleId) {
        // getDeepLinkObject reads this back as an article, because the path starts with "/a" and
        // the id is the last segment.
        return "saudi://news/a/" + articleId;
    }

    public String createDeepLink(NewsItem listItem) {

        return createArticleDeepLink(listItem.getArticleId());
    }

    public DeepLinkObject getDeepLinkObject(String uriLink) {
        DeepLinkObject linkObject = new DeepLinkObject();
        linkObject.setDeepLinkType(LINK_TYPE_UNKNOWN);
        try {
            URI webLink = URI.create(uriLink);
            // getPath returns null for a URI without a hierarchical path, and the resulting
            // exception lands in the catch below.
            String linkData = webLink.getPath().replaceAll("\\/\\/", "/");
            String[] pathSegments = linkData.split("/");



            // Matches a whole path of the form /202d/dd/dd/ followed by exactly 32 characters from
            // the class shown; a trailing slash or an extra segment fails the match.
            String articleRegex = getArticlePathRegex();

            // These are plain string-prefix tests, checked in this order; "/sec" must be tested
            // before "/s", because every path starting with "/sec" also starts with "/s". In each
            // branch the id is the last path segment.
            if (linkData.startsWith("/" + LINK_TYPE_ARTICLE) || linkData.matches(articleRegex)) {
                linkObject.setDeepLinkType(LINK_TYPE_ARTICLE);
                linkObject.setArticleId(pathSegments[pathSegments.length - 1]);
            } else if (linkData.startsWith("/" + LINK_TYPE_SECTION)) {
                linkObject.setDeepLinkType(LINK_TYPE_SECTION);
                linkObject.setCategoryId(pathSegments[pathSegments.length - 1]);
            } else if (linkData.startsWith("/" + LINK_TYPE_SOURCE)) {
                linkObject.setDeepLinkType(LINK_TYPE_SOURCE);
                linkObject.setSourceId(pathSegments[pathSegments.length - 1]);
            } else if (linkData.startsWith("/" + LINK_TYPE_FAVORITES)) {
                linkObject.setDeepLinkType(LINK_TYPE_FAVORITES);
            }
            else {
                crashReportingInterface.deepLink(uriLink);
                crashReportingInterface.reportCaughtException(new RuntimeException("UNKNOWN DEEP LINK:" + uriLink));
            }
            // Query data is applied only to recognised links, so the parameters of an unknown link
            // are never parsed.
            if (!linkObject.getDeepLinkType().equals(LINK_TYPE_UNKNOWN)) {
                handleQueryData(webLink.getRawQuery(), linkObject);
            }

        } catch (Exception e) {
            // Reports syntax errors from URI.create and any exception from query parsing. The
            // returned object keeps whatever type and fields were set before the failure.
            crashReportingInterface.reportCaughtException(e);
        }
        return linkObject;
    }

    private String getArticlePathRegex() {
        return "\\/202\\d\\/\\d{2}\\/\\d{2}\\/[a-fA-Z0-9]{32}";
    }
}
