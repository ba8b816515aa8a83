/*
 * Static helpers that tie an activity to the action bar's list navigation. The string arrays
 * activity_classes and activity_titles are read in parallel: an activity's position in the class
 * list is its navigation index, and that index picks its title from the title list.
 * setupNavigationList fills the dropdown from the titles and hands the index to
 * ActivityNavigationListener. handleMenuItemSelection routes the items built by
 * inflateOptionsMenus, sending home to the launcher activity named in a string resource. Class
 * names in the arrays are relative and are resolved by prefixing the package name and a dot.
 */
package com.mivorio.dev295341.app345624;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

final class ActionBarHelper {
	/**
	 * Returns the position of the context's exact runtime class in activity_classes, or -1 when it
	 * is absent. For example, with package com.x and entries {"Main","News"}, a com.x.News context
	 * yields 1; a subclass of a listed class does not match.
	 */
	static int getActivityIndex(Context context) {
		int activityIndex = -1;
		
		String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
		String contextCls = context.getClass().getName();
		String prefixCls = context.getPackageName() + ".";
		int len = activityClasses.length;
		int i;
		for (i=0; i<len; i++) {
			String activityClassName = activityClasses[i];
			if (contextCls.equals(prefixCls + activityClassName)) {
				activityIndex = i;
				break;
			}
		}
		
		return activityIndex;
	}

	/**
	 * Falls back to an empty string when the index is outside the titles array, so passing -1 from
	 * getActivityIndex returns "".
	 */
	static String getActivityTitle(Context context, int navigationItemIndex) {
		String[] activityTitles = context.getResources().getStringArray(R.array.activity_titles);

		String activityTitle;
		if (activityTitles!=null && navigationItemIndex>=0 && navigationItemIndex<activityTitles.length) {
			activityTitle = activityTitles[navigationItemIndex];
		} else {
			activityTitle = "";
		}
		
		return activityTitle;
	}
	
	/**
	 * Matching ignores case, but the result uses the entry as spelled in the array. The loop does
	 * not stop at a match, so with duplicates the last one wins; no match yields "".
	 */
	static String getActivityClassName(Context context, String viewAction) {
		String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
		
		String activityClassName = "";
		String prefixCls = context.getPackageName() + ".";
		String activityClass;
		for (int i=0; i<activityClasses.length; i++) {
			activityClass = activityClasses[i];
			if (viewAction.equalsIgnoreCase(activityClass)) {
				activityClassName = prefixCls + activityClass;
			}
		}
		
		return activityClassName;
	}

	static void selectNavigationItem(ActionBar actionBar, int navigationItemIndex) {
		if (actionBar!=null) {
			actionBar.setSelectedNavigationItem(navigationItemIndex);
		}
	}
	
	static void setActionBarTitle(ActionBar actionBar, String activityTitle) {
		if (actionBar!=null) {
			actionBar.setTitle(activityTitle);
		}
	}
	
	static void configureDisplayOptions(ActionBar actionBar, boolean useTitle) {
		if (actionBar!=null) {
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowCustomEnabled(false);
			// The next call overrides this one, so the up indicator ends disabled while
			// setHomeButtonEnabled keeps home clickable.
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayShowTitleEnabled(useTitle);
		}
	}

	static void inflateOptionsMenus(MenuInflater inflater, Menu menu) {
		// Both menus go into the same Menu, the preferences items first.
		inflater.inflate(R.menu.mivorio_preferences_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
	}
	
	/**
	 * Returns true when the item was handled. It returns false for unknown ids or when no launcher
	 * intent can be built, so the caller's default handling can run.
	 */
	static boolean handleMenuItemSelection(Activity activity, MenuItem item) {
		boolean result = true;
		
		switch (item.getItemId()) {
		case R.id.preferences:
			Intent intent = new Intent(activity, MivorioPreferencesActivity.class);
			// CLEAR_TOP brings back an existing preferences activity in the task instead of
			// stacking another one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			break;
		case R.id.about:
			// Opens the managed dialog with id 0 through the activity's onCreateDialog.
			activity.showDialog(0);
			break;			
		case android.R.id.home:
			Intent launcherIntent = getLauncherIntent(activity);
			if (launcherIntent!=null) {
				activity.startActivity(launcherIntent);
			} else {
				result = false;
			}
			break;
		default:
			result = false;
			break;
		}
		
		return result;
	}
	
	/**
	 * Builds an intent for the class named in activity_launcher_name. It returns null when the
	 * name is empty, the class cannot be loaded, the class is not an Activity, or it is the
	 * current activity itself, so pressing home on the launcher does nothing.
	 */
	private static Intent getLauncherIntent(Context context) {
		Intent launcherIntent = null;
		String prefixCls = context.getPackageName() + ".";	
		String thisClsName = context.getClass().getName();
		String launcherClsName = context.getResources().getString(R.string.activity_launcher_name);
		if (!launcherClsName.equals("")) {
			String launcherCls = prefixCls + launcherClsName;
			try {
				Class<Activity> baseCls = Activity.class;
				Class<?> targetCls = Class.forName(launcherCls);
				if (baseCls.isAssignableFrom(targetCls) && !thisClsName.equals(targetCls.getName())) {
					launcherIntent = new Intent(context, targetCls);
					launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return launcherIntent;
	}
	
	static void setupNavigationList(ActionBar actionBar, int activityIndex) {
		// Fails with AssertionFailedError for a negative index, such as the -1 returned for an
		// activity not listed in activity_classes.
		Assert.assertTrue(activityIndex >= 0);
		
		if (actionBar!=null) {
			// Set the list view as configured.
			Context actionBarContext = actionBar.getThemedContext();
			ArrayAdapter<CharSequence> adapter;
			
			// Builds the adapter with the themed context so the dropdown rows match the action
			// bar's theme rather than the activity's.
			adapter = ArrayAdapter.createFromResource(actionBarContext, R.array.activity_titles, R.layout.sherlock_spinner_dropdown_item);
			
			adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			ActionBar.OnNavigationListener navigationListener = 
					new ActivityNavigationListener(actionBarContext,activityIndex,actionBar);
			actionBar.setListNavigationCallbacks(adapter,navigationListener);
		}
	}
}
