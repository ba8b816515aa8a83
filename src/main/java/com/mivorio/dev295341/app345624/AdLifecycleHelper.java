package com.mivorio.dev295341.app345624;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Static hooks that the screens call from their lifecycle to show and drive the app's ad panel.
 * This build carries no ad network, so the panel is a NullAdPanel and the notify hooks are empty.
 */
final class AdLifecycleHelper
{
	static AdPanel adPanel = new NullAdPanel();

	static void attachAds(final Activity activity, final LinearLayout layout, final Direction direction, final boolean unused)
	{
		adPanel.showIn(activity, layout, direction);
	}

	static void pauseAds(final Activity activity)
	{
		adPanel.onPause(activity);
	}

	static void resumeAds(final Activity activity)
	{
		adPanel.onResume(activity);
	}

	static void destroyAds(final Activity activity)
	{
		adPanel.onDestroy(activity);
	}

	static void notifyStart() { }

	static void notifyStop() { }

	static void notifyPause() { }

	static void handleBackPressed(final Activity activity) { }
}
