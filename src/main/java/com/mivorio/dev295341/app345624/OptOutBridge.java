/*
 * Registered by AnalyticsTracker.initialize. It writes the inverse of the opt-out flag to the
 * preferences through the tracker's stored context, and writes nothing while that context is null.
 */
package com.mivorio.dev295341.app345624;

// Stores the analytics opt-out state in the preferences.
final class OptOutBridge implements com.google.analytics.tracking.android.as
{
	final AnalyticsTracker tracker;
	
	OptOutBridge(final AnalyticsTracker tracker)
	{
		this.tracker = tracker;
	}
	
	@Override
	public final void a(final boolean optedOut)
	{
		final boolean isTracking = !optedOut;
		AnalyticsHelper.setAnalyticsEnabled(tracker.context, isTracking);
	}
}
