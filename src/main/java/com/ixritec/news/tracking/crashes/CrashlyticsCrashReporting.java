/*
 * Implements CrashReportingInterface on top of FirebaseCrashlytics. Event methods build a "tag:
 * value" string and pass it to crashlytics.log, so logScreenName("Home") writes "Screen: Home".
 * Caught exceptions go to recordException, and the typed setters map to setCustomKey or setUserId.
 */
package com.ixritec.news.tracking.crashes;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsCrashReporting implements CrashReportingInterface {
    /**
     * Held as the shared FirebaseCrashlytics singleton, fetched once in the constructor.
     */
    private final FirebaseCrashlytics crashlytics;

    public CrashlyticsCrashReporting(){
        // Firebase must already be initialised when this runs, or getInstance throws
        // IllegalStateException.
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public void backPressed() {
        crashlytics.log(TAG_BACK + ": "+ TAG_BACK);
    }

    @Override
    public void breadCrumb(String topic, String message) {
        // The caller supplies the topic, so breadCrumb("Action", "refresh") logs "Action:
        // refresh".
        crashlytics.log(topic + ": " + message);
    }

    @Override
    public void clicked(String viewName) {
        crashlytics.log(TAG_CLICK +": " + viewName);
    }

    @Override
    public void deepLink(String path) {
        crashlytics.log(TAG_DEEPLINK + ": " + path);
    }

    @Override
    public void errorResponse(String url) {
        crashlytics.log(TAG_BAD_RESPONSE + ": "+ url);
    }

    @Override
    public void log(String message) {
        // Passes the message through with no tag prefix, unlike the other logging methods.
        crashlytics.log(message);
    }

    @Override
    public void logScreenName(String screenName) {
        crashlytics.log(TAG_SCREEN+": "+screenName);
    }

    @Override
    public void notificationReceived(String message) {
        crashlytics.log(TAG_NOTIFICATION+": "+message);
    }

    @Override
    public void paused(String className) {
        crashlytics.log(TAG_PAUSED + ": " + className);
    }

    @Override
    public void reportCaughtException(Throwable t) {
        // Recorded as a non-fatal event that is sent along with the app's crash reports.
        crashlytics.recordException(t);
    }

    @Override
    public void request(String url) {
        crashlytics.log(TAG_REQUEST + ": " + url);
    }

    @Override
    public void response(String url) {
        crashlytics.log(TAG_RESPONSE + ": " + url);
    }

    @Override
    public void resumed(String className) {
        crashlytics.log(TAG_RESUMED + ": " + className);
    }

    @Override
    public void setBool(String key, boolean value) {
        // Each setter below uses the setCustomKey overload that matches its parameter type, so the
        // value keeps its type in the report.
        crashlytics.setCustomKey(key, value);
    }

    @Override
    public void setDouble(String key, double value) {
        crashlytics.setCustomKey(key, value);
    }


    @Override
    public void setFloat(String key, float value) {
        crashlytics.setCustomKey(key, value);
    }


    @Override
    public void setIdentifier(String identifier) {
        // Becomes the user id shown with every report sent after this call.
        crashlytics.setUserId(identifier);
    }

    @Override
    public void setInt(String key, int value) {
        crashlytics.setCustomKey(key, value);
    }

    @Override
    public void setLong(String key, long value) {
        crashlytics.setCustomKey(key, value);
    }

    @Override
    public void setString(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }

    @Override
    public void setUserEmail(String email) {
        // Stored as the custom key "email" and not as the user id, so setIdentifier and
        // setUserEmail do not overwrite each other.
        crashlytics.setCustomKey("email", email);
    }
}
