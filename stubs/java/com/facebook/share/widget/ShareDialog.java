// Stand-in for the Facebook SDK's ShareDialog: "shares" as the local test identity and reports the result to the registered callback.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/**
 * show() answers on the activity's main thread: onSuccess with post id "<test user id>_<n>", or
 * onError when the content has no link.
 */
public class ShareDialog {

    private static int posts;

    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content, Mode mode) {
        FacebookCallback<Sharer.Result> target = callback;
        Runnable report;
        if (content == null || content.getContentUrl() == null) {
            report = () -> target.onError(new FacebookException("A link to share is required"));
        } else {
            Log.i("ShareDialog", "shared " + content);
            String postId = LoginManager.TEST_USER_ID + "_" + (++posts);
            report = () -> target.onSuccess(new Sharer.Result(postId));
        }
        if (target != null) {
            new Handler(activity.getMainLooper()).post(report);
        }
    }

    public enum Mode {
        AUTOMATIC
    }
}
