/*
 * Supplies a fixed list of share-target package names and builds the text that goes into a share.
 * The text is the title and the description, a blank line, a "shared by" line with the app name,
 * and then a fixed link. The package checks match by substring, except isFacebook, which compares
 * the whole name.
 */
package com.ixritec.news.managers;

import android.content.Context;

import com.ixritec.entities.Article;
import com.ixritec.news.R;

import java.util.ArrayList;
import java.util.List;

public class ShareManager {

    /**
     * Used only to read the two strings added to the share text.
     */
    private Context context;


    public ShareManager(Context context) {
        this.context = context;
    }

    private boolean isEmail(String packageName) {
        // Substring match, so any package whose name contains "mail", such as the Samsung email
        // provider, counts as email.
        return packageName != null && (packageName.contains("com.google.android.gm") || packageName.contains("mail"));

    }

    private boolean isSocialShare(String packageName) {
        return packageName != null && (packageName.contains("twitter") ||
                packageName.contains("facebook") ||
                packageName.contains("whatsapp") ||
                packageName.contains("slack") ||
                packageName.contains("com.google.android.apps.plus") ||
                packageName.contains("com.linkedin.android") ||
                packageName.contains("social"));

    }

    /**
     * A new list is built on each call, so callers may change it freely.
     */
    public List<String> getBasicSharePackages() {
        List<String> packList = new ArrayList<>();
        packList.add("com.facebook.katana");  // FB
        packList.add("com.twitter.android"); //TT
        packList.add("com.google.android.gm");  // gmail
        packList.add("com.samsung.android.email.provider"); // samsung email
        packList.add("com.google.android.talk"); //gChat
        packList.add("com.facebook.orca"); //FB Messenger
        packList.add("com.skype.raider"); //skype
        packList.add("com.slack");
        packList.add("com.whatsapp");
        packList.add("com.google.android.apps.plus");
        return packList;
    }

    public boolean isFacebook(String packageName) {
        // Exact match only; unlike the other checks, a null name throws NullPointerException.
        return packageName.equals("com.facebook.katana");
    }

    public String prepareShareData(Article article, String packageName, String description) {
        return prepareShareData(article.getTitle(),packageName,description);

    }

    public String prepareShareData(String articleTitle, String packageName, String description) {
        if (!isEmail(packageName)) {
            isSocialShare(packageName);
        }
        StringBuilder str = new StringBuilder();
        // StringBuilder appends a null title or description as the text "null".
        str.append(articleTitle)
                .append("\n")
                .append(description)
                .append("\n");
        // Title "T" and description "D" give "T\nD\n\n", then the shared-by string, ": \t", the
        // app name, a newline, and the link.
        str.append("\n")
                .append(context.getString(R.string.ixritec_shared_by))
                .append(": \t")
                .append(context.getString(R.string.app_name))
                .append("\n")
                .append("https://short.example/app");
        return str.toString();
    }
}
