/*
 * Defines the crash-reporting operations the app calls: breadcrumb-style log messages,
 * caught-exception reports, custom key/value pairs and user identity. The string constants are
 * tags that implementations place in front of log messages to mark what kind of event each message
 * records.
 */
package com.ixritec.news.tracking.crashes;

public interface CrashReportingInterface {
    /**
     * Prefixes combined with a message as "tag: message" by the Crashlytics implementation.
     */
    String TAG_PAUSED = "BackPress";
    String TAG_RESUMED = "BackPress";
    String TAG_CLICK = "Click";
    String TAG_REQUEST = "Request";
    String TAG_RESPONSE = "Response";
    String TAG_BAD_RESPONSE = "ErrResponse";
    String TAG_BACK = "BackPress";
    String TAG_DEEPLINK = "DeepLink";
    String TAG_NOTIFICATION = "Notification";
    String TAG_SCREEN = "Screen";
    String TAG_ACTION = "Action";

    void backPressed();

    void breadCrumb(String topic, String message);

    void clicked(String viewName);

    void deepLink(String path);

    void errorResponse(String url);

    void log(String message);

    void logScreenName(String screenName);

    void notificationReceived(String message);

    void paused(String className);

    /**
     * Records a caught, non-fatal exception, as opposed to logging plain text.
     */
    void reportCaughtException(Throwable throwable);

    void request(String url);

    void response(String url);

    void resumed(String className);

    /**
     * Each typed setter attaches a named value to later crash reports; writing a key again
     * replaces its earlier value.
     */
    void setBool(String key, boolean value);

    void setDouble(String key, double value);

    void setFloat(String key, float value);

    /**
     * Sets the identifier used to tie reports to a user.
     */
    void setIdentifier(String identifier);

    void setInt(String key, int value);

    void setLong(String key, long value);

    void setString(String key, String value);

    void setUserEmail(String email);
}
