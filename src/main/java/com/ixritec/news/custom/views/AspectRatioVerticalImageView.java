/*
 * Image view whose width follows its height, so the drawable keeps its proportions.
 */
package com.ixritec.news.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AspectRatioVerticalImageView extends AppCompatImageView {

    public AspectRatioVerticalImageView(Context context) {
        super(context);
    }

    public AspectRatioVerticalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioVerticalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the given height and derives the width from the drawable's aspect ratio
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Width is intrinsic width × height ÷ intrinsic height in integer math: a 400-high view
        // showing a 1600×900 drawable gets 1600×400/900 = 711 (711.1 truncated). With no drawable
        // the width is 0, and the width spec is ignored.
        setMeasuredDimension((getDrawable() != null) ? getDrawable().getIntrinsicWidth() * height / getDrawable().getIntrinsicHeight() : 0, height);
    }
}
