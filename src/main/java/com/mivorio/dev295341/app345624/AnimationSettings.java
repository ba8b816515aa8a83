package com.mivorio.dev295341.app345624;

import android.app.Activity;
import android.provider.Settings;

/**
 * Reads whether the system runs animations.
 */
final class AnimationSettings
{
	/**
	 * False when the animator duration scale is set to 0 in the system settings.
	 */
	static boolean isEnabled(final Activity activity)
	{
		return 0.0f != Settings.Global.getFloat(activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
	}
}
