/*
 * Resolves the launcher activity the way the system does, by asking the package manager for this
 * package's MAIN/LAUNCHER entry. It then builds that activity and prints its title, button count,
 * column count and every button's title. Nothing is asserted; the printed lines are the result.
 */
package com.mivorio.dev295341.app345624;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would: the package manager's MAIN/LAUNCHER activity, then prints each
 * dashboard button's title. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		ActivityInfo launcher = context.getPackageManager().resolveActivity(main, 0).activityInfo;
		// The resolved ActivityInfo supplies the class name, which is set on the intent and loaded
		// by Class.forName, so the built activity receives the same launcher intent.
		main.setClassName(launcher.packageName, launcher.name);
		Activity activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), main).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		System.out.println(activity.getTitle() + ": " + grid.getChildCount() + " buttons in " + grid.getNumColumns() + " columns");
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Each grid cell holds a dashboard_title TextView, whose text is the button's label.
			System.out.println(((TextView) grid.getChildAt(i).findViewById(R.id.dashboard_title)).getText());
		}
	}
}
