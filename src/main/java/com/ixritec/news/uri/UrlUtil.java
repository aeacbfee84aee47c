package com.ixritec.news.uri;

import android.net.Uri;

/**
 * URL helpers for the image loader.
 */
public class UrlUtil {

    /**
     * Escapes what a URL may not hold as it stands (spaces, non-ASCII letters), leaving its
     * structure and any escapes already in it as they are.
     */
    public static String getEscapedUrl(String url) {
        return url == null ? null : Uri.encode(url, ":/?#[]@!$&'()*+,;=%~");
    }
}
