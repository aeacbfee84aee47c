/*
 * A FirebaseTracker whose canTrack accepts only NewsEvents.NewsEvent instances, named
 * firebase_news. Sending the event to Firebase is left to the base class's track.
 */
package com.ixritec.news.tracking.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixritec.tracking.events.EventInterface;
import com.ixritec.tracking.events.NewsEvents;

/**
 * Tracks the news events.
 */
public class FirebaseNewsTracker extends FirebaseTracker {

    public FirebaseNewsTracker(FirebaseAnalytics analytics) {
        super(analytics);
    }

    @Override
    public String getName() {
        return "firebase_news";
    }

    @Override
    public boolean canTrack(EventInterface event) {
        return event instanceof NewsEvents.NewsEvent;
    }
}
