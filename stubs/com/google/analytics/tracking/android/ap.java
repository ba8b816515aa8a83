// Stand-in for the analytics SDK, which no registry serves: the analytics instance that hands
// out trackers by id and keeps the app's opt-out state.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ap {
    private static ap instance;
    private final Map<String, bn> trackers = new HashMap<String, bn>();
    boolean optedOut;

    public static synchronized ap a(Context context) {
        if (instance == null) {
            instance = new ap();
        }
        return instance;
    }

    /** The tracker for this id, made on first use. */
    public synchronized bn a(String trackingId) {
        bn tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new bn(this, trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    /** Asks for the opt-out state; the answer comes through the callback. */
    public void a(as callback) {
        callback.a(optedOut);
    }

    public void b(boolean optOut) {
        optedOut = optOut;
    }
}
