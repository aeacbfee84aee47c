package com.ixritec.news.managers;

import android.content.Context;

import com.ixritec.news.R;
import com.ixritec.utils.storage.LocalStorageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Responsible for the text content management
 * Hold methods for text size management(get, reduce, increase)
 */

public class TextManager {


    private static final String CONFIG_FONT_SIZE = "config_font_size";
    private LocalStorageManager localStorageManager;
    private Context context;

    public TextManager(Context context, LocalStorageManager localStorageManager) {
        this.context = context;
        this.localStorageManager = localStorageManager;
    }

    /**
     * Returns the usable font size settings
     *
     * @return
     */
    private List<Float> getContentFontSizes() {
        // Content uses the first eight of ten sizes (indices 0–7) and drops the two largest.
        return getFontSizes().subList(0, getFontSizes().size() - 2);
    }

    /**
     * Contains the font size settings
     *
     * @return
     */
    private List<Float> getFontSizes() {
        List<Float> sizes = new ArrayList<>();
        sizes.add(getSize(R.dimen.text_tinier));
        sizes.add(getSize(R.dimen.text_tiny));
        sizes.add(getSize(R.dimen.text_small));
        sizes.add(getSize(R.dimen.text_medium));
        sizes.add(getSize(R.dimen.text_large));
        sizes.add(getSize(R.dimen.text_xlarge));
        sizes.add(getSize(R.dimen.text_xxlarge));
        sizes.add(getSize(R.dimen.text_xxxlarge));
        sizes.add(getSize(R.dimen.text_xxxxlarge));
        sizes.add(getSize(R.dimen.text_xxxxxlarge));
        return sizes;
    }

    /**
     * Returns the font size corresponding to current dimension and screen density
     *
     * @param id
     * @return
     */
    private float getSize(int id) {
        // Pixel size divided by scaledDensity gives the value in sp.
        return context.getResources().getDimensionPixelSize(id) / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Returns the usable font size settings for title content
     *
     * @return
     */
    private List<Float> getTitleFontSizes() {
        // Titles use indices 1–8, so the same stored index is one step larger than for content.
        // Example: index 3 gives text_medium for content and text_large for titles.
        return getFontSizes().subList(1, getFontSizes().size() - 1);
    }

    /**
     * Reduces the font size
     */
    public void decreaseFontSize() {
        // Defaults to index 3 when nothing is stored; 0 is the lower bound.
        int current = localStorageManager.get(CONFIG_FONT_SIZE, 3);
        if (current > 0) {
            current--;
            localStorageManager.putInt(CONFIG_FONT_SIZE, current);
        }
    }

    /**
     * Returns the current stored font size for news content
     *
     * @return
     */
    public float getContentFontSize() {
        int current = localStorageManager.get(CONFIG_FONT_SIZE, 3);
        return getContentFontSizes().get(current);
    }

    /**
     * Returns the current stored font size for news title
     *
     * @return
     */
    public float getTitleFontSize() {
        int current = localStorageManager.get(CONFIG_FONT_SIZE, 3);
        return getTitleFontSizes().get(current);
    }

    /**
     * Increases the font size of the content
     */
    public void increaseFontSize() {
        int current = localStorageManager.get(CONFIG_FONT_SIZE, 3);
        // The upper bound is the last content index (7); both lists have eight entries, so the
        // same index is valid for titles too.
        if (current < getContentFontSizes().size() - 1) {
            current++;
            localStorageManager.putInt(CONFIG_FONT_SIZE, current);
        }
    }
}
