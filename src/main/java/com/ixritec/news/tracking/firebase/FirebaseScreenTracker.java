/*
 * A FirebaseTracker whose canTrack accepts only ScreenEvents.ScreenEvent instances and which
 * reports as firebase_screen. The base class's track logs each event as category_action.
 */
package com.ixritec.news.tracking.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixritec.tracking.events.EventInterface;
import com.ixritec.tracking.events.ScreenEvents;

/**
 * Tracks the screen events.
 */
public class FirebaseScreenTracker extends FirebaseTracker {

    public FirebaseScreenTracker(FirebaseAnalytics analytics) {
        super(analytics);
    }

    @Override
    public String getName() {
        return "firebase_screen";
    }

    @Override
    public boolean canTrack(EventInterface event) {
        return event instanceof ScreenEvents.ScreenEvent;
    }
}
