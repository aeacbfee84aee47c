/*
 * Builds resized image URLs through a Thumbor instance, with one method per card layout plus a
 * general width-and-height variant.
 */
package com.ixritec.news.managers;

import com.squareup.pollexor.Thumbor;
import com.squareup.pollexor.ThumborUrlBuilder;

public class ImageManager {
    public final static int SMALL_THUMB_HEIGHT = 150;

    public final static int SMALL_THUMB_WIDTH = 150;
    private static final int WIDE_PHONE_THUMB_HEIGHT = 300;
    private static final int WIDE_PHONE_THUMB_WIDTH = 400;
    private Thumbor thumbor;

    public ImageManager(Thumbor thumbor) {

        this.thumbor = thumbor;
    }

    public String generateImageUrl(String imageUrl, int width, int height) {
        // Each call starts a fresh builder from the source URL, so no resize settings carry over
        // between calls.
        ThumborUrlBuilder builder = thumbor.buildImage(imageUrl);
        builder.resize(width, height);
        return builder.toUrl();
    }

    public String generateSmallCardNoCropImage(String imageUrl) {
        ThumborUrlBuilder builder = thumbor.buildImage(imageUrl);
        // A height of 0 lets Thumbor scale proportionally to the 150-pixel width instead of
        // cropping; the wide-phone method does the same with width 400.
        builder.resize(SMALL_THUMB_WIDTH, 0);
        return builder.toUrl();
    }

    public String generateSmallCardSquareImage(String imageUrl) {
        ThumborUrlBuilder builder = thumbor.buildImage(imageUrl);
        builder.resize(SMALL_THUMB_WIDTH, SMALL_THUMB_HEIGHT);
        return builder.toUrl();
    }

    public String generateWidePhoneNoCropImage(String imageUrl) {
        ThumborUrlBuilder builder = thumbor.buildImage(imageUrl);
        builder.resize(WIDE_PHONE_THUMB_WIDTH, 0);
        return builder.toUrl();
    }
}
