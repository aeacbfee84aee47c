/*
 * Holds two string key constants for settings-related flags.
 */
package com.ixritec.news.settings;

public class SettingsPreferences {
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
