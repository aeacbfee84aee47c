package com.ixritec.news;

/**
 * Build settings the code reads: this build serves several countries' sources, in a left-to-right layout.
 */
public final class BuildConfig {
    public static final boolean MULTI_COUNTRY = true;
    public static final boolean IS_RTL = false;
}
