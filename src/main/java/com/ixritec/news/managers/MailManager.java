/*
 * Builds the feedback email's address, subject and body from the remote feature config, filling
 * template placeholders with app and device details.
 */
package com.ixritec.news.managers;

import android.os.Build;

import com.ixritec.entities.User;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

public class MailManager {
    private final RemoteFeatureConfigProvider remoteConfig;


    public MailManager(RemoteFeatureConfigProvider remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * Substitutes the app version, "Android <release>(<SDK level>)" and
     * "model/brand/manufacturer". It then turns each literal backslash-n pair in the config text
     * into a real newline.
     */
    private String replacePlaceholders(String emailTemplate) {
        String version = "6.8.0(260)";
        return emailTemplate.replace("{appVersion}", version)
                .replace("{osVersion}", "Android " + Build.VERSION.RELEASE + "(" + String.valueOf(Build.VERSION.SDK_INT) + ")")
                .replace("{deviceModel}", Build.MODEL + "/" + Build.BRAND + "/" + Build.MANUFACTURER)
                .replace("\\n", "\n");
    }

    public String getContactEmail() {
        return this.remoteConfig.getRemoteFeatureConfig().feedbackEmail;
    }

    public String getContactEmailSubject() {
        // The subject goes through the same placeholder substitution as the body.
        String emailSubject = remoteConfig.getRemoteFeatureConfig().emailSubject;
        return replacePlaceholders(emailSubject);
    }

    public String prepareEmailTemplate(User user) {
        String emailTemplate = remoteConfig.getRemoteFeatureConfig().emailBody;
        return replacePlaceholders(emailTemplate);
    }
}
