package com.ixritec.news.custom.transitions;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.util.Log;
import android.view.View;

/**
 * Records only each view's background. Start and end values share one prefixed key, so the two
 * scenes can be compared entry for entry.
 */
@TargetApi(19)
public class CustomTransition extends Transition {

    // Property name for the property we are interested in. Use a prefix to avoid collision with other
    // backgrounds
    private static final String PROPNAME_BACKGROUND =
            "com.example.android.customtransition:CustomTransition:background";


    /**
     * Start and end go through the same capture so both sides hold identical keys.
     */
    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues transitionValues) {

        // Capture the view background
        View view = transitionValues.view;
        if (Build.VERSION.SDK_INT >= 19) {
            String viewTag = "none";
            // A null tag makes toString throw. The exception is swallowed, so viewTag stays
            // "none".
            try {
                if (view.getTag() != "none" || !(view.getTag() instanceof String))
                    viewTag = view.getTag().toString();
            } catch (Exception ignored) {
            }
            Log.d("ViewTag", viewTag);
            Drawable background = view.getBackground();

            // Save the Drawable in the TransitionValues. Note that we're using the prefixed property
            // name
            transitionValues.values.put(PROPNAME_BACKGROUND, background);
        }
    }

}
