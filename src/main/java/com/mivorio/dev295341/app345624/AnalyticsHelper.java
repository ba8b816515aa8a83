package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Helper methods to simplify tracking application analytics.
 */
public final class AnalyticsHelper
{
	/**
	 * These flags are private and never reassigned, so they alone decide which backend branches
	 * run in every method below.
	 */
	private static boolean analyticsEnabled = true;
	private static boolean trackerEnabled = false;
	private static boolean legacyEnabled = false;

	/**
	 * Checks to see if the analytics tracking is enabled at all in the application.
	 * @return True if any analytics package is enabled.
	 */
	static boolean isTrackingEnabled()
	{
		return (analyticsEnabled || trackerEnabled || legacyEnabled);
	}

	/**
	 * Initializes analytics.
	 * @param context Application context.
	 */
	static void initTracking(final Context context)
	{
		// Each backend is checked separately, so one call can reach more than one backend when
		// several flags are set.
		if ( analyticsEnabled )
			com.google.analytics.tracking.android.n.a().a(context);
		if ( trackerEnabled )
			AnalyticsTracker.getInstance().initialize(context);
		if (legacyEnabled)
		{
			NoopHandle handle = NoopHandleHolder.instance;
		}
	}

	/**
	 * Call on all your activities in the onStart method.
	 * @param activity Activity being started.
	 * @param screenTrackingID Screen name sent to the tracker.
	 */
	static void startTracking(final android.app.Activity activity, final String screenTrackingID)
	{
		if ( analyticsEnabled )
			com.google.analytics.tracking.android.n.a().a(activity);
		if ( trackerEnabled )
			AnalyticsTracker.getInstance().trackScreen(screenTrackingID);
		if ( legacyEnabled )
		{
			NoopHandle handle = NoopHandleHolder.instance;
		}
	}
	
	static void stopTracking(final android.app.Activity activity)
	{
		if ( analyticsEnabled )
			com.google.analytics.tracking.android.n.a().b(activity);
		if ( trackerEnabled )
			AnalyticsTracker.getInstance().sendEmptyEvent();
		if ( legacyEnabled )
		{
			NoopHandle handle = NoopHandleHolder.instance;
		}
	}

	/**
	 * Changes the current value of the analytics enabled flag.
	 * @param context Context used to reach the preferences.
	 * @param enabled True if enabling analytics.
	 */
	static void setAnalyticsEnabled(final Context context, boolean enabled)
	{
		// A null context makes this a no-op and nothing is written.
		if ( null != context )
		{
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			if (null != prefs)
			{
				SharedPreferences.Editor ed = prefs.edit();
				ed.putBoolean(AnalyticsTracker.ENABLE_ANALYTICS_PREFS_KEY, enabled);
				// commit() writes synchronously and blocks the caller until the value is stored.
				ed.commit();
			}
		}
	}

	/**
	 * Checks the current value of the analytics enabled flag in the application settings.
	 * @param context Application context. 
	 * @return True if analytics are enabled in the preferences; false without a context or preferences.
	 */
	static boolean isEnabledInPrefs(final Context context)
	{
		// A missing key reads as enabled. Only a missing context or missing preferences gives
		// false.
		final boolean dflt = true; 
		boolean result = false;
		
		if (null != context)
		{
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			
			if ( null != prefs )
			{
				result = prefs.getBoolean(AnalyticsTracker.ENABLE_ANALYTICS_PREFS_KEY, dflt);
			}
		}

		return result;
	}

	// Hook-up the pref editor.
	static void setupPreferences(final com.actionbarsherlock.app.SherlockPreferenceActivity act)
	{
		// The analytics preference screen is added only when some backend is on. Otherwise the
		// settings show no analytics option.
		if ( isTrackingEnabled() )
		{
			act.addPreferencesFromResource(R.xml.analytics_prefs);
			final android.preference.CheckBoxPreference checkBoxPref = (android.preference.CheckBoxPreference)act.findPreference(AnalyticsTracker.ENABLE_ANALYTICS_PREFS_KEY);
			
			if (null != checkBoxPref)
			{
				final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
				if (null != prefs)
				{
					final OptOutCallback cb = new OptOutCallback(prefs, checkBoxPref);
					// The tracker branch wins if both flags are set. The callback keeps the
					// checkbox in step with opt-out changes reported by the tracker.
					if ( trackerEnabled )
					{
						AnalyticsTracker.getInstance().setOptOutCallback(cb);
						checkBoxPref.setOnPreferenceChangeListener( new OptInPrefListener() );
					}
					else if ( legacyEnabled )
					{
						NoopHandle handle = NoopHandleHolder.instance;
						checkBoxPref.setOnPreferenceChangeListener( new NoopPrefListener() );
					}
				}
			}
		}
	}

	static void sendAnalyticsView(final String name)
	{
		if ( analyticsEnabled )
			com.google.analytics.tracking.android.n.a().b().c(name);
	}

	static void trackView(final String name)
	{
		if ( trackerEnabled )
			AnalyticsTracker.getInstance().trackView(name);
	}

	static void trackEvent(final String category, final String action)
	{
		if ( trackerEnabled )
			AnalyticsTracker.getInstance().trackEvent(category, action, null, null);
	}

	static void trackEventWithLabel(final String category, final String action, final String label)
	{
		if ( analyticsEnabled )
			com.google.analytics.tracking.android.n.a().b().a(category, action, label, null);
	}
	
	static void flushDefault()
	{
		if ( legacyEnabled )
		{
			NoopHandle handle = NoopHandleHolder.instance;
		}
	}
	
	static void flushLegacy()
	{
		if ( legacyEnabled )
		{
			NoopHandle handle = NoopHandleHolder.instance;
		}
	}
	
	static void trackAnalyticsEvent(final String category, final String action)
	{
		// Each call checks its own flag, so one event goes to every enabled backend. The tracker
		// receives a null label and replaces it with the package name.
		trackEventWithLabel(category, action, null);
		trackEvent(category, action);
		flushLegacy();
	}
	
	static void onAdFailed()
	{
		// These category and action strings are exactly what the backends receive.
		trackAnalyticsEvent("AdMob", "Failed (Nothing Received)");
	}
	
	static void onAdReceived()
	{
		trackAnalyticsEvent("AdMob", "Received");
	}
	
	static void onAdClicked()
	{
		trackAnalyticsEvent("AdMob", "Clicked");
	}
}
