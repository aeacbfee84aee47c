package com.ixritec.news.managers;

import e.g.a.a;
import e.g.a.b_2;

/**
 * Builds resized image URLs through the thumbor builder. Sizes are in pixels.
 */
public class ImageManager {
    public final static int SMALL_THUMB_HEIGHT = 150;

    public final static int SMALL_THUMB_WIDTH = 150;
    private static final int WIDE_PHONE_THUMB_HEIGHT = 300;
    private static final int WIDE_PHONE_THUMB_WIDTH = 400;
    private a thumbor;

    public ImageManager(a thumbor) {

        this.thumbor = thumbor;
    }

    public String generateImageUrl(String imageUrl, int w, int h) {
        b_2 builder = thumbor.a(imageUrl);
        builder.b(w, h);
        return builder.c();
    }

    public String generateSmallCardNoCropImage(String imageUrl) {
        b_2 builder = thumbor.a(imageUrl);
        // The no-crop variants fix only the width and pass 0 for height. The square variant uses
        // 150 x 150.
        builder.b(SMALL_THUMB_WIDTH, 0);
        return builder.c();
    }

    public String generateSmallCardSquareImage(String imageUrl) {
        b_2 builder = thumbor.a(imageUrl);
        builder.b(SMALL_THUMB_WIDTH, SMALL_THUMB_HEIGHT);
        return builder.c();
    }

    public String generateWidePhoneNoCropImage(String imageUrl) {
        b_2 builder = thumbor.a(imageUrl);
        builder.b(WIDE_PHONE_THUMB_WIDTH, 0);
        return builder.c();
    }
}
