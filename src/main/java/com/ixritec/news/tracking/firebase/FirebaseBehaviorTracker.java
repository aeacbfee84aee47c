/*
 * A FirebaseTracker whose canTrack accepts only BehaviorEvents.BehaviorEvent instances and which
 * reports under the name firebase_behavior. The base class's track logs each event as
 * category_action.
 */
package com.ixritec.news.tracking.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixritec.tracking.events.EventInterface;
import com.ixritec.tracking.events.BehaviorEvents;

/**
 * Tracks the behavior events.
 */
public class FirebaseBehaviorTracker extends FirebaseTracker {

    public FirebaseBehaviorTracker(FirebaseAnalytics analytics) {
        super(analytics);
    }

    @Override
    public String getName() {
        return "firebase_behavior";
    }

    @Override
    public boolean canTrack(EventInterface event) {
        return event instanceof BehaviorEvents.BehaviorEvent;
    }
}
