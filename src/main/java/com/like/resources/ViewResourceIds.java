/*
 * Copies three view ids from the generated R class into static int constants for use outside it.
 */
package com.like.resources;

import com.like.R;

public final class ViewResourceIds {

    public static final int viewIdFirst = R.id.tv1;
    public static final int viewIdSecond = R.id.tv2;
    public static final int viewIdThird = R.id.tv3;
}
