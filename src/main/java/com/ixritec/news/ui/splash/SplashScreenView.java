/*
 * Contract for the splash screen that its presenter drives: loading and error states, push
 * registration, the terms screen, dynamic link lookup and navigation onward. The presenter calls
 * the recreateDependencies methods right after it saves a token or a remote feature config.
 */
package com.ixritec.news.ui.splash;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.models.StartupArguments;
import com.ixritec.news.ui.base.NewsView;

public interface SplashScreenView extends NewsView {
    void hideLoading();

    void showError();

    void showError(StartupArguments startupArguments);

    /**
     * needsSourceSelection is true when the presenter finds a multi-country build without
     * completed sources set-up.
     */
    void proceedNext(boolean needsSourceSelection);

    void showLoading();

    void registerPushNotifications();

    /**
     * The presenter passes null for referrer.
     */
    void proceedToNewsListThenItem(NewsItem newsItem, String referrer, boolean needsSourceSelection);

    void showRemoteConfigError(StartupArguments startupArguments);

    void showTermsScreen();

    void showTokenError(StartupArguments startupArguments);

    void recreateDependenciesAfterLoadingRemoteConfigs(StartupArguments startupArguments);

    void recreateDependenciesAndProceed(StartupArguments startupArguments);

    void lookupForDynamicLink(StartupArguments startupArguments);
}
