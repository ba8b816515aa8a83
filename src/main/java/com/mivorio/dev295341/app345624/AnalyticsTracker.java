/*
 * A single shared proxy, reached through getInstance, around the analytics library's tracker.
 * initialize creates the tracker and its default tracker. Every later tracking call is dropped
 * unless that default tracker exists and trackingEnabled is true.
 */
package com.mivorio.dev295341.app345624;

import android.content.Context;

/**
 * Class to help ease handling analytics.
 * Proxies the analytics tracking in the app.
 */
public final class AnalyticsTracker 
{
	public static final String ENABLE_ANALYTICS_PREFS_KEY = "enable_analytics";

	private static boolean trackingEnabled = false;
	
	private com.google.analytics.tracking.android.ap tracker = null;  		
	private com.google.analytics.tracking.android.bn defaultTracker = null;
	
	/**
	 * Application context stored by initialize; OptOutBridge reads it to reach the preferences.
	 */
	Context context = null;

   	public final static String UA_TRACKING_ID_KEY = "UA-XXXXXXXX-X";

   	AnalyticsTracker() { }
   	
   	public final static AnalyticsTracker getInstance()
   	{
   		return TrackerHolder.instance;
   	}

	public void initialize(final Context androidContext)
	{
		// Read before context is assigned, so the opt-out bridge and exception handler are
		// installed only on the call that first sets context, not on repeat calls.
		final boolean canActuallyStart = (null == context);

		if ( (null != androidContext) && trackingEnabled )
		{
			context = androidContext.getApplicationContext();
			tracker = com.google.analytics.tracking.android.ap.a(androidContext);
			defaultTracker = tracker.a(UA_TRACKING_ID_KEY);
			defaultTracker.a(true);
			defaultTracker.b("4.0.9");
		}

		if ( canActuallyStart && (null != defaultTracker) )
		{
			setOptOutCallback(new OptOutBridge(this));
			// Set the dispatch period.
			com.google.analytics.tracking.android.v.a().a(300);
			// The handler already installed is passed into the new one before the new one replaces
			// it as the default.
			Thread.setDefaultUncaughtExceptionHandler( new com.google.analytics.tracking.android.s( defaultTracker, com.google.analytics.tracking.android.v.a() , Thread.getDefaultUncaughtExceptionHandler(), context) );
		}
	}

	public void setOptOutCallback(final com.google.analytics.tracking.android.as optOutCallback)
	{
		if ( null != tracker )
			tracker.a(optOutCallback);
	}
	
	public void setOptOut(final boolean disableAnalyticsReporting)
	{
		if ( null != tracker )
			tracker.b(disableAnalyticsReporting);
	}
	
	public void trackScreen(final String trackingCode)
	{
		trackView(trackingCode);
	}

	/**
	 * Sends the activity's screen under its class's simple name, as trackScreen does.
	 */
	public static void trackActivity(final android.app.Activity activity)
	{
		getInstance().trackScreen(activity.getClass().getSimpleName());
	}

	public void trackEvent(final String category, final String action, String label, final Long value)
	{
		if ( (null != defaultTracker) && trackingEnabled )
		{
			// A null label is replaced by the package name, so every event sent carries a label.
			if (null == label) label = "com.mivorio.dev295341.app345624";
			defaultTracker.a(category, action, label, value);
		}
	}

	public void trackView(final String path)
	{
		if ( (null != defaultTracker) && trackingEnabled )
		{
			defaultTracker.c(path);
		}
	}
	
	public void sendEmptyEvent()
	{
		// Goes through trackEvent, so it is dropped under the same conditions as any other event.
		trackEvent("", "", "", 0L);
	}
}
