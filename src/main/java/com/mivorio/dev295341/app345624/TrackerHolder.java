package com.mivorio.dev295341.app345624;

/**
 * Holds the tracker singleton.
 */
final class TrackerHolder 
{
	/**
	 * Created on first getInstance, and class initialization makes the creation lazy and
	 * thread-safe.
	 */
	public static final AnalyticsTracker instance = new AnalyticsTracker();
}
