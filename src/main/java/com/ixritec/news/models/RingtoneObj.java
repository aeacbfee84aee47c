/*
 * Entry in a list of sounds: a display title, its position in the list, and either a content Uri
 * or a file name.
 */
package com.ixritec.news.models;

import android.net.Uri;

public class RingtoneObj {
    private String title;
    private int position;
    private String filename;
    private Uri uri;

    /**
     * Uri-backed entry; filename stays null.
     */
    public RingtoneObj(int position,String title,  Uri uri) {
        this.uri = uri;
        this.position = position;
        this.title = title;
    }

    /**
     * File-backed entry; uri stays null, so callers must check which of the two is set.
     */
    public RingtoneObj(int position, String title, String filename) {
        this.filename = filename;
        this.position = position;
        this.title = title;
    }

    public String getFilename() {
        return filename;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return uri;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
