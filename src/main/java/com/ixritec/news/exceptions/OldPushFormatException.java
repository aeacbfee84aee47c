/*
 * Checked exception that holds a push message string for getPushMessage(); getMessage() stays null
 * because no message is passed to super.
 */
package com.ixritec.news.exceptions;

public class OldPushFormatException extends Exception {

    private final String pushMessage;

    public OldPushFormatException(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public String getPushMessage() {
        return pushMessage;
    }
}
