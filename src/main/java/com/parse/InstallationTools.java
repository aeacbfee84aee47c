/*
 * Stores a third-party push token on the current Parse installation, marks its push type as GCM,
 * and saves it in the background, reporting through callback.
 */
package com.parse;

public class InstallationTools {

    /**
     * 提交第三方推送的 token
     *
     * @param token 第三方推送的 token
     */
    public static void setDeviceToken(String token, SaveCallback callback) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.setDeviceToken(token);
        installation.setPushType(PushType.GCM);
        installation.saveInBackground(callback);
    }
}
