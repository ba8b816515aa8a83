/*
 * Checkbox listener used on the legacy path. Turning the box off records a Disabled event before
 * the library call, and turning it on records an Enabled event. Returning true lets the new value
 * be saved.
 */
package com.mivorio.dev295341.app345624;

// Preference listener for the no-op legacy tracker.
final class NoopPrefListener implements android.preference.Preference.OnPreferenceChangeListener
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
		NoopHandle handle = NoopHandleHolder.instance;
		if ( !isDisabling ) AnalyticsHelper.trackAnalyticsEvent("Analytics", "Enabled in Prefs");
		
		return true;
	}
}
