/*
 * Registered by AnalyticsHelper.setupPreferences. It commits the inverse of the opt-out flag under
 * the analytics key and sets the checkbox to match, so an opt-out of true stores false and
 * unchecks the box.
 */
package com.mivorio.dev295341.app345624;

import android.content.SharedPreferences;

final class OptOutCallback implements com.google.analytics.tracking.android.as
{
	final SharedPreferences prefs;
	final android.preference.CheckBoxPreference checkBox;
	
	OptOutCallback(final SharedPreferences prefs, final android.preference.CheckBoxPreference checkBox)
	{
		this.prefs = prefs;
		this.checkBox = checkBox;
	}
	
	@Override
	public final void a(final boolean optedOut)
	{
		final boolean isTracking = !optedOut;
		SharedPreferences.Editor ed = prefs.edit();
		ed.putBoolean(AnalyticsTracker.ENABLE_ANALYTICS_PREFS_KEY, isTracking);
		ed.commit();
		
		checkBox.setChecked(isTracking);
	}
						
}
