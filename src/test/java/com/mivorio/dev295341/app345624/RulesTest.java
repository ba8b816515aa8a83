/*
 * Each test builds real activities under Robolectric and calls the static helpers directly, so the
 * results come from the app's resources and stored preferences.
 */
package com.mivorio.dev295341.app345624;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;

import junit.framework.AssertionFailedError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** ActionBarHelper's lookups and menu handling, and AnalyticsHelper's preference rules. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void actionBarHelperLooksUpScreensByClassAndIndex() {
		Context app = RuntimeEnvironment.getApplication();
		MivorioDashboardActivity dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
		// The dashboard is not among the listed screens, so its index is -1, while Website205229
		// is index 7. Titles for -1 and for 8, past the last index, come back empty. Class-name
		// lookup accepts "WEBSITE205227" in any case but gives "" for the bare prefix "Website".
		assertEquals(-1, ActionBarHelper.getActivityIndex(dashboard));
		assertEquals(7, ActionBarHelper.getActivityIndex(Robolectric.buildActivity(Website205229.class).setup().get()));
		assertEquals("Website 204928", ActionBarHelper.getActivityTitle(app, 1));
		assertEquals("", ActionBarHelper.getActivityTitle(app, -1));
		assertEquals("", ActionBarHelper.getActivityTitle(app, 8));
		assertEquals(WebsiteTest.PACKAGE + ".Website205227", ActionBarHelper.getActivityClassName(app, "WEBSITE205227"));
		assertEquals("", ActionBarHelper.getActivityClassName(app, "Website"));
		// A negative index must make setupNavigationList fail with JUnit's AssertionFailedError,
		// which the empty catch expects.
		try {
			ActionBarHelper.setupNavigationList(dashboard.getSupportActionBar(), -1);
			fail();
		} catch (AssertionFailedError expected) {
		}
	}

	@Test
	public void menuItemsOutsideTheHelperAndHomeOnTheLauncherAreUnhandled() {
		MivorioDashboardActivity dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
		// On the dashboard, refresh and home are both left unhandled (false), while about is
		// handled (true).
		assertFalse(ActionBarHelper.handleMenuItemSelection(dashboard, new MenuItemWrapper(new RoboMenuItem(R.id.refresh))));
		assertFalse(ActionBarHelper.handleMenuItemSelection(dashboard, new MenuItemWrapper(new RoboMenuItem(android.R.id.home))));
		assertTrue(ActionBarHelper.handleMenuItemSelection(dashboard, new MenuItemWrapper(new RoboMenuItem(R.id.about))));
	}

	@Test
	public void analyticsPreferenceDefaultsOnAndFollowsTheStoredValue() {
		Context app = RuntimeEnvironment.getApplication();
		// A null context reads as disabled, and an unset preference reads as enabled. Storing
		// false turns the preference off, and a set with a null context leaves it off.
		// isTrackingEnabled still answers true after that.
		assertFalse(AnalyticsHelper.isEnabledInPrefs(null));
		assertTrue(AnalyticsHelper.isEnabledInPrefs(app));
		AnalyticsHelper.setAnalyticsEnabled(app, false);
		assertFalse(AnalyticsHelper.isEnabledInPrefs(app));
		AnalyticsHelper.setAnalyticsEnabled(null, true);
		assertFalse(AnalyticsHelper.isEnabledInPrefs(app));
		assertTrue(AnalyticsHelper.isTrackingEnabled());
	}
}
