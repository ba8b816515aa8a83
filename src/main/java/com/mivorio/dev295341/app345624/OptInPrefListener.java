/*
 * Checkbox listener for the tracker path, which passes the inverted new value to setOptOut. The
 * Disabled event is issued before opting out and the Enabled event after opting back in, so both
 * are issued while reporting is not opted out.
 */
package com.mivorio.dev295341.app345624;

// Preference listener for the Google Analytics tracker.
final class OptInPrefListener implements android.preference.Preference.OnPreferenceChangeListener
{
	@Override
	public final boolean onPreferenceChange(final android.preference.Preference preference, final Object newValue)
	{
		final boolean isDisabling = !((Boolean)newValue);
		
		if ( isDisabling )
		{
			AnalyticsHelper.trackAnalyticsEvent("Analytics", "Disabled in Prefs");
			com.google.analytics.tracking.android.v.a().c();
		}
		AnalyticsTracker.getInstance().setOptOut(isDisabling);
		if ( !isDisabling ) AnalyticsHelper.trackAnalyticsEvent("Analytics", "Enabled in Prefs");
		
		return true;
	}
}
