/*
 * DrawerLayout that sends every open and close request to the end-edge drawer, and that stops an
 * IllegalArgumentException thrown during touch interception from propagating.
 */
package com.ixritec.news.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class CustomDrawerLayout extends DrawerLayout {
    public CustomDrawerLayout(Context context) {
        super(context);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If the parent's interception throws IllegalArgumentException, the trace is printed and
        // false is returned, so the event is not intercepted and passes on to the children.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    // The drawer always sits at the end edge, whatever gravity is requested
    @Override
    public void openDrawer(int gravity) {
        super.openDrawer(GravityCompat.END);
    }

    @Override
    public void closeDrawer(int gravity) {
        // Likewise only the end-edge drawer is closed, so a start-gravity request still closes the
        // end drawer.
        super.closeDrawer(GravityCompat.END);
    }

}
