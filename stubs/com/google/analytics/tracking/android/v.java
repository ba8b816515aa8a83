// Stand-in for the analytics SDK, which no registry serves: the dispatcher. Hits wait in
// 'pending' until a dispatch moves them to 'dispatched'; no network is reached.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public class v {
    private static final v instance = new v();
    public final List<String> pending = new ArrayList<String>();
    public final List<String> dispatched = new ArrayList<String>();
    int dispatchPeriod;

    public static v a() {
        return instance;
    }

    /** Sets the dispatch period in seconds. */
    public void a(int seconds) {
        dispatchPeriod = seconds;
    }

    /** Dispatches the pending hits. */
    public synchronized void c() {
        dispatched.addAll(pending);
        pending.clear();
    }

    synchronized void queue(String hit) {
        pending.add(hit);
    }
}
