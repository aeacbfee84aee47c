/*
 * Static helpers that show a View with an animation: fadeIn makes it visible at zero alpha and
 * animates alpha up to 1, while circularReveal grows a circle from near the right edge across it.
 * Both report progress to a RevealListener. fadeIn reads the listener's boolean answers to decide
 * whether to toggle the drawing cache itself, whereas circularReveal ignores them.
 */
package com.miguelcatalan.materialsearchview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Static helpers for fade-in and circular reveal animations.
 */
public class RevealAnimations {

    public static int duration = 400;

    /**
     * Fades a {@link View} in.
     */
    public static void fadeIn(final View view, int duration, final RevealListener listener) {
        // Visibility and alpha are set before animating, so a hidden or half-faded view starts
        // fully transparent instead of showing at its old alpha.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);

        // With no listener this stays null, and the animator runs without callbacks.
        ViewPropertyAnimatorListener listenerAdapter = null;
        if (listener != null) {
            listenerAdapter = new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationCancel(final View view) {
                }

                @Override
                public void onAnimationEnd(final View view) {
                    final boolean isHandled = listener.onRevealEnd(view);
                    // A false answer makes the helper disable the drawing cache itself, matching
                    // the enable it does on a false answer at start.
                    if (!isHandled) {
                        view.setDrawingCacheEnabled(false);
                    }
                }

                @Override
                public void onAnimationStart(View view) {
                    final boolean isHandled = listener.onRevealStart(view);
                    if (!isHandled) {
                        view.setDrawingCacheEnabled(true);
                    }
                }
            };
        }

        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.alpha(1);
        animator.setDuration(duration);
        animator.setListener(listenerAdapter);
    }

    /**
     * Circular reveal from right to left the {@link View}.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void circularReveal(final View view, final RevealListener listener) {
        // The reveal centre sits 24dp in from the right edge and halfway down; e.g. a width of
        // 1080px at density 3 gives x = 1080 - 72 = 1008, and a height of 168 gives y = 84.
        final int x = view.getWidth() - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, view.getResources().getDisplayMetrics()); // From right
        final int y = view.getHeight() / 2; // Vertical center
        final float startRadius = 0;
        final float endRadius = Math.max(view.getWidth(), view.getHeight());

        final Animator animator = ViewAnimationUtils.createCircularReveal(view, x, y, startRadius, endRadius);
        // The view is made visible after the animator is created but before it starts, so it
        // appears through the growing circle.
        view.setVisibility(View.VISIBLE);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                // The listener is used here without a null check, so callers must pass one; its
                // return values are ignored in this method.
                listener.onRevealCancel(view);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                listener.onRevealEnd(view);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                listener.onRevealStart(view);
            }
        });
        animator.start();
    }

    public interface RevealListener {

        boolean onRevealStart(final View view);

        boolean onRevealCancel(final View view);

        boolean onRevealEnd(final View view);
    }
}
