/*
 * Builds styled text that uses the app's bundled fonts: a MetricAffectingSpan carrying a Typeface,
 * plus two helpers that wrap a whole string in that span with the bold or the normal font
 * resource.
 */
package com.ixritec.news.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.core.content.res.ResourcesCompat;

import com.ixritec.news.R;

public class FontUtils {

    /**
     * Sets one typeface in both the draw and the measure pass, so text is laid out with the same
     * metrics it is drawn with.
     */
    public static class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        public TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        private void apply(Paint paint, Typeface tf) {
            paint.setTypeface(tf);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            apply(tp, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            apply(p, typeface);
        }

    }

    /**
     * Covers the text from 0 to its length with a span of the bold font. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text that is later inserted at either end outside the span.
     */
    public static SpannableStringBuilder createSpannableBoldString(String text, Context context) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(text);

        spannable.setSpan(new TypefaceSpan(ResourcesCompat.getFont(context, R.font.ixritec_bold)),
                0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Works like createSpannableBoldString but loads the normal font resource instead of the bold
     * one.
     */
    public static SpannableStringBuilder createSpannableString(String text, Context context) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(text);

        spannable.setSpan(new TypefaceSpan(ResourcesCompat.getFont(context, R.font.ixritec_normal)),
                0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

}
