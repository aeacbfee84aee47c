/*
 * A FirebaseTracker whose canTrack accepts only UserEvents.UserEvent instances, named
 * firebase_user. Sending the event to Firebase is done by the inherited track.
 */
package com.ixritec.news.tracking.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixritec.tracking.events.EventInterface;
import com.ixritec.tracking.events.UserEvents;

/**
 * Tracks the user events.
 */
public class FirebaseUserTracker extends FirebaseTracker {

    public FirebaseUserTracker(FirebaseAnalytics analytics) {
        super(analytics);
    }

    @Override
    public String getName() {
        return "firebase_user";
    }

    @Override
    public boolean canTrack(EventInterface event) {
        return event instanceof UserEvents.UserEvent;
    }
}
