/*
 * Injects the installation receiver, the share action receiver and the web view activity;
 * ApiComponent creates it through plusReceiver() without a module.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.receivers.InstallationIntentReceiver;
import com.ixritec.news.ui.share.ActionBroadcastReceiver;
import com.ixritec.news.ui.webview.WebViewActivity;

public interface BroadcastReceiverComponent {
    void inject(InstallationIntentReceiver receiver);

    void inject(ActionBroadcastReceiver actionBroadcastReceiver);

    void inject(WebViewActivity landingPageActivity);
}
