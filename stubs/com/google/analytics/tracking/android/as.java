// Stand-in for the analytics SDK, which no registry serves: the opt-out answer callback.
package com.google.analytics.tracking.android;

public interface as {
    void a(boolean optedOut);
}
