/*
 * Sends analytics events to registered trackers and forwards logs and caught exceptions to a
 * CrashReportingInterface. Trackers are added with addTracker before tracking starts. Each track
 * call runs on the RxJava io scheduler, so it returns before any tracker or crash reporter has
 * run. A failure while tracking an event is itself reported as a caught exception. A failure while
 * reporting an exception is only printed to the stack trace.
 */
package com.ixritec.news.tracking;

import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.tracking.events.EventInterface;
import com.ixritec.tracking.trackers.TrackerInterface;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrackingManager {
    /**
     * Kept in insertion order, which is the order trackEvent offers each event to the trackers.
     */
    private final List<TrackerInterface> trackers = new ArrayList<TrackerInterface>();
    private final CrashReportingInterface crashReportingInterface;

    public TrackingManager(CrashReportingInterface crashReportingInterface){
        this.crashReportingInterface = crashReportingInterface;
    }

    /**
     * Each tracker decides through canTrack whether it accepts the event, so one event may reach
     * several trackers or none. An exception thrown by a tracker stops the loop, and the trackers
     * after it are skipped.
     */
    private void trackEvent(EventInterface event, CompletableEmitter emitter) throws Exception{
        for (TrackerInterface trackerInterface : trackers){
            if(trackerInterface.canTrack(event)){
                trackerInterface.track(event);
            }
        }
    }

    /**
     * Any Throwable from the crash reporter goes to the emitter's onError instead of escaping the
     * lambda.
     */
    private void reportThrowable(Throwable throwable, CompletableEmitter emitter) throws Exception{
        try {
            crashReportingInterface.reportCaughtException(throwable);
            emitter.onComplete();
        }catch (Throwable t){
            emitter.onError(t);
        }
    }

    /**
     * Returns this so calls can be chained, as in new
     * TrackingManager(reporter).addTracker(a).addTracker(b).
     */
    public TrackingManager addTracker(TrackerInterface trackerInterface){
        trackers.add(trackerInterface);
        return this;
    }

    public CrashReportingInterface getCrashReportingInterface(){
        return crashReportingInterface;
    }

    public void leaveBreadCrumb(String tag, String description){
        crashReportingInterface.breadCrumb(tag, description);
    }

    public void log(String message){
        crashReportingInterface.log(message);
    }

    public void logScreenName(String screenName){
        crashReportingInterface.logScreenName(screenName);
    }

    /**
     * Exceptions thrown inside trackEvent are caught by Completable.create and delivered to
     * onError below.
     */
    public void track(final EventInterface event){
        io.reactivex.Completable.create(emitter -> trackEvent(event, emitter)).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Tracking failures go to the same crash reporter as other caught exceptions.
                crashReportingInterface.reportCaughtException(e);
            }
        });
    }

    /**
     * Sends the throwable to the crash reporter on the io scheduler instead of the caller's
     * thread.
     */
    public void track(final Throwable e){
        io.reactivex.Completable.create(emitter -> reportThrowable(e, emitter)).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // The crash reporter itself failed here, so the error is only printed and not
                // reported again.
                e.printStackTrace();
            }
        });
    }
}
