package com.parse;

/**
 * Parse keeps its set-up (application, current user, installation) for the process, while each Robolectric test
 * is a fresh install in the same JVM: a test starts Parse's process state anew, as a new process would.
 */
public final class ParseProcess {
    private ParseProcess() {
    }

    public static void restart() {
        // A queue made without the network-state permission (Robolectric grants none) holds nothing to take down.
        if (Parse.eventuallyQueue instanceof ParseCommandCache && ((ParseCommandCache) Parse.eventuallyQueue).notifier == null) {
            Parse.eventuallyQueue = null;
        }
        Parse.destroy();
    }
}
