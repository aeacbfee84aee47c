/*
 * Image view whose height follows its width, so the drawable keeps its proportions.
 */
package com.ixritec.news.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the given width and derives the height from the drawable's aspect ratio
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width × intrinsic height ÷ intrinsic width in integer math: a 1080-wide view
        // showing a 1600×900 drawable gets 1080×900/1600 = 607 (607.5 truncated). With no drawable
        // the height is 0, and the height spec is ignored.
        setMeasuredDimension(width, (getDrawable() != null) ? width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth() : 0);
    }
}
