package com.ixritec.news.listeners;

import android.content.pm.ResolveInfo;

/**
 * Share callbacks. The same share link reaches both the chosen target and the full target list.
 */
public interface ShareItemClickListener {
    void onShareTargetSelected(ResolveInfo target, String shareLink);

    void onViewAllShareTargetsClicked(String shareLink);
}
