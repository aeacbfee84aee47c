/*
 * Mutable bag of launch inputs: an article id, a deep link string, and app-link actions and data.
 * All fields start null and setters store values as given, with no parsing, so each reader must
 * handle a null field.
 */
package com.ixritec.news.models;

import android.net.Uri;

public class StartupArguments {
    private String articleId;
    private String deepLink;
    private String appLinkActions;
    private Uri appLinkData;


    public String getAppLinkActions() {
        return appLinkActions;
    }

    public Uri getAppLinkData() {
        return appLinkData;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setAppLinkActions(String appLinkActions) {
        this.appLinkActions = appLinkActions;
    }

    public void setAppLinkData(Uri appLinkData) {
        this.appLinkData = appLinkData;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
