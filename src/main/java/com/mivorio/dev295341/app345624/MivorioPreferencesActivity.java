package com.mivorio.dev295341.app345624;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The app's settings: the analytics checkbox, when analytics are on.
 */
public class MivorioPreferencesActivity extends SherlockPreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsHelper.setupPreferences(this);
	}
}
