// Stand-in for the analytics SDK, which no registry serves: an uncaught exception handler that
// reports the crash through the tracker, dispatches, then hands on to the previous handler.
package com.google.analytics.tracking.android;

import android.content.Context;

public class s implements Thread.UncaughtExceptionHandler {
    private final bn tracker;
    private final v dispatcher;
    private final Thread.UncaughtExceptionHandler previous;

    public s(bn tracker, v dispatcher, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (tracker.exceptionReporting) {
            tracker.send("exception " + error);
            dispatcher.c();
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
