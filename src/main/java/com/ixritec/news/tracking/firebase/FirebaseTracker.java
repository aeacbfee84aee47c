package com.ixritec.news.tracking.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixritec.tracking.events.EventInterface;
import com.ixritec.tracking.trackers.TrackerInterface;

import java.util.Map;

/**
 * Sends each event it takes to Firebase Analytics as one event named after its category and
 * action, with the label, value and indexed params as parameters.
 */
abstract class FirebaseTracker implements TrackerInterface {
    private final FirebaseAnalytics analytics;

    FirebaseTracker(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void track(EventInterface event) {
        Bundle bundle = new Bundle();
        if (event.getLabel() != null) {
            bundle.putString("label", event.getLabel());
        }
        if (event.getValue() != null) {
            bundle.putLong("value", event.getValue());
        }
        for (Map.Entry<Integer, String> param : event.getParams().entrySet()) {
            bundle.putString("param_" + param.getKey(), param.getValue());
        }
        analytics.logEvent(event.getCategory() + "_" + event.getAction(), bundle);
    }

    @Override
    public void unregister() {
    }
}
