/*
 * Holds the main activity layout's resource id as a static int constant.
 */
package com.like.resources;

import com.like.R;

public final class LayoutResourceIds {

    public static final int layoutId = R.layout.activity_main;
}
