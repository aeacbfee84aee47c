package com.ixritec.tracking.trackers;

import com.ixritec.tracking.events.EventInterface;

/**
 * Contract for one tracker. Callers ask canTrack before handing an event to track.
 */
public interface TrackerInterface {
    /**
     * Name of the tracker
     * @return String
     */
    String getName ();
    /**
     * Can this tracker track this type of event?
     * @param event
     */
    boolean canTrack (EventInterface event);
    /**
     * Track this event with this tracker
     * @param event
     */
    void track (EventInterface event);

    void unregister();
}
