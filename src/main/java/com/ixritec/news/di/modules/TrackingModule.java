/*
 * Creates the TrackingManager: it is constructed with the crash-reporting interface and then given
 * four Firebase trackers that share one FirebaseAnalytics instance taken from the application's
 * context.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.news.tracking.firebase.FirebaseBehaviorTracker;
import com.ixritec.news.tracking.firebase.FirebaseNewsTracker;
import com.ixritec.news.tracking.firebase.FirebaseScreenTracker;
import com.ixritec.news.tracking.firebase.FirebaseUserTracker;
import com.google.firebase.analytics.FirebaseAnalytics;

public class TrackingModule {

    /**
     * The trackers are registered before the manager is returned, so a caller never receives a
     * manager without them.
     */
    public TrackingManager providesTrackingManager(NewsAppInterface newsApp, CrashReportingInterface cri) {
        TrackingManager manager = new TrackingManager(cri);
        registerFirebaseTrackers(manager, newsApp);
        return manager;
    }

    private void registerFirebaseTrackers(TrackingManager manager, NewsAppInterface newsApp) {
        // Fetched once and shared by all four trackers.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(newsApp.getContext());
        // The chain relies on each addTracker call returning an object that accepts the next one;
        // the trackers are added in the order user, news, screen, behavior.
        manager.
                addTracker(new FirebaseUserTracker(instance)).
                addTracker(new FirebaseNewsTracker(instance)).
                addTracker(new FirebaseScreenTracker(instance)).
                addTracker(new FirebaseBehaviorTracker(instance));
    }
}
