// Stand-in for the analytics SDK, which no registry serves: a tracker. With no network, each hit
// it would send is queued in the dispatcher (v), where a run can read it.
package com.google.analytics.tracking.android;

public class bn {
    final ap owner;
    final String trackingId;
    boolean exceptionReporting;
    String appVersion;

    bn(ap owner, String trackingId) {
        this.owner = owner;
        this.trackingId = trackingId;
    }

    /** A screen view. */
    public void c(String screen) {
        send("appview " + screen);
    }

    public void a(String category, String action, String label, Long value) {
        send("event " + category + "/" + action + "/" + label + "/" + value);
    }

    public void a(boolean reportExceptions) {
        exceptionReporting = reportExceptions;
    }

    public void b(String version) {
        appVersion = version;
    }

    void send(String hit) {
        if (!owner.optedOut) {
            v.a().queue(trackingId + " " + hit);
        }
    }
}
