/*
 * Named integer section ids that the app refers to directly, including one for favorites.
 */
package com.ixritec.news.models;

public class Sections {
    public static final int FAVORITES = 9999;
    public static final int SPORTS = 2;
    public static final int GALLERY = 31;
    public static final int VIDEOS = 14;
}
