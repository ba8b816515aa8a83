package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;

/**
 * Starts the screen picked in the action bar's list; the entries line up with activity_classes.
 * Its own entry, which the bar reports once when the list is set, starts nothing.
 */
final class ActivityNavigationListener implements ActionBar.OnNavigationListener
{
	final Context context;
	final int activityIndex;
	final ActionBar actionBar;

	ActivityNavigationListener(final Context context, final int activityIndex, final ActionBar actionBar)
	{
		this.context = context;
		this.activityIndex = activityIndex;
		this.actionBar = actionBar;
	}

	@Override
	public boolean onNavigationItemSelected(final int itemPosition, final long itemId)
	{
		if (itemPosition != activityIndex)
		{
			final String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
			final Intent intent = new Intent();
			intent.setClassName(context, context.getPackageName() + "." + activityClasses[itemPosition]);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
		return true;
	}
}
