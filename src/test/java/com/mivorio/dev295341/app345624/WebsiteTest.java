/*
 * Tests run every screen named in R.array.activity_classes through Robolectric and check the
 * shared WebView behaviour. That covers the start page, saved history, Back, refresh progress, and
 * link, download, geolocation and quota handling, plus action-bar list navigation, the options
 * menu, analytics screen counting and the ad panel lifecycle. start builds a screen and idles the
 * looper, web gets the shadow of webView1, and item wraps a RoboMenuItem for
 * onOptionsItemSelected. Private refreshItem and geolocationEnabled are reached by reflection, so
 * those field names must stay in each screen class.
 */
package com.mivorio.dev295341.app345624;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
	/**
	 * Serves both as the prefix for screen class names and as the prefix of the NAVIGATION_PAGE
	 * extra key.
	 */
	static final String PACKAGE = "com.mivorio.dev295341.app345624";

	/** The eight screens, as activity_classes names them. */
	static List<Class<? extends SherlockActivity>> screens() throws Exception {
		// Each array entry gets the PACKAGE prefix. asSubclass throws ClassCastException if the
		// class is not a SherlockActivity.
		List<Class<? extends SherlockActivity>> screens = new ArrayList<>();
		for (String name : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.activity_classes)) {
			screens.add(Class.forName(PACKAGE + "." + name).asSubclass(SherlockActivity.class));
		}
		return screens;
	}

	static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
		// setup() brings the screen to resumed. Idling the main looper then runs queued tasks so
		// the initial WebView load has happened before assertions.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	static ShadowWebView web(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView1));
	}

	static MenuItem item(int id) {
		// MenuItemWrapper adapts Robolectric's plain Android MenuItem to the ActionBarSherlock
		// MenuItem that the screens' handlers take.
		return new MenuItemWrapper(new RoboMenuItem(id));
	}

	/** tel: dials; mailto:, geo: and market:// are viewed by another app. */
	static void assertSchemesGoToOtherApps(ShadowWebView web, WebView view, Activity activity) {
		// Each pair is a URL and the intent action expected for it. The client must return true,
		// and the started intent must carry the URL unchanged as its data.
		String[][] routes = {{"tel:123", Intent.ACTION_DIAL}, {"mailto:a@b.c", Intent.ACTION_VIEW},
				{"geo:1,2", Intent.ACTION_VIEW}, {"market://details?id=x", Intent.ACTION_VIEW}};
		for (String[] route : routes) {
			assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, route[0]));
			Intent sent = shadowOf(activity).getNextStartedActivity();
			assertEquals(route[1], sent.getAction());
			assertEquals(route[0], sent.getDataString());
		}
	}

	@Test
	public void eachScreenOpensItsStartPageOrTheGivenPage() throws Exception {
		for (Class<? extends SherlockActivity> screen : screens()) {
			Activity activity = start(screen, null).get();
			assertEquals("file:///android_asset/" + screen.getSimpleName() + "/index.html", web(activity).getLastLoadedUrl());

			Intent intent = new Intent().putExtra(PACKAGE + ".NAVIGATION_PAGE", "/page2.html");
			activity = start(screen, intent).get();
			assertEquals("file:///android_asset/" + screen.getSimpleName() + "/page2.html", web(activity).getLastLoadedUrl());
		}
	}

	@Test
	public void savedHistoryAndViewStateComeBack() throws Exception {
		for (Class<? extends SherlockActivity> screen : screens()) {
			Bundle state = new Bundle();
			start(screen, null).saveInstanceState(state);
			// Every screen must save its view hierarchy state.
			assertTrue(screen.getSimpleName(), state.containsKey("android:viewHierarchyState"));
		}
		ActivityController<Website205225> controller = start(Website205225.class, null);
		// Two history entries are pushed and the state is saved, then a fresh activity is set up
		// from it. The restored WebView must load other.html, the latest entry.
		web(controller.get()).pushEntryToHistory("file:///android_asset/Website205225/index.html");
		web(controller.get()).pushEntryToHistory("file:///android_asset/Website205225/other.html");
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		Activity restored = Robolectric.buildActivity(Website205225.class).setup(state).get();
		assertEquals("file:///android_asset/Website205225/other.html", web(restored).getLastLoadedUrl());
	}

	@Test
	public void backStepsThroughHistoryThenLeaves() {
		Activity activity = start(Website204927.class, null).get();
		web(activity).pushEntryToHistory("file:///android_asset/Website204927/index.html");
		web(activity).pushEntryToHistory("file:///android_asset/Website204927/other.html");
		// Back is sent as a down then an up event. With two entries the first press calls goBack
		// once and the screen stays open, while the second press finishes it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web(activity).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refreshReloadsAndShowsProgressWhileLoading() throws Exception {
		for (Class<? extends SherlockActivity> screen : screens()) {
			SherlockActivity activity = start(screen, null).get();
			ShadowWebView web = web(activity);
			WebView view = (WebView) activity.findViewById(R.id.webView1);
			// The refresh item must be handled and reload the WebView exactly once.
			assertTrue(activity.onOptionsItemSelected(item(R.id.refresh)));
			assertEquals(1, web.getReloadInvocations());

			// refreshItem is private, so reflection with setAccessible reads it. A page start must
			// give it an action view, and the finish must clear it back to null.
			java.lang.reflect.Field field = screen.getDeclaredField("refreshItem");
			field.setAccessible(true);
			MenuItem refresh = (MenuItem) field.get(activity);
			web.getWebViewClient().onPageStarted(view, "file:///android_asset/x.html", null);
			assertNotNull(screen.getSimpleName(), refresh.getActionView());
			web.getWebViewClient().onPageFinished(view, "file:///android_asset/x.html");
			assertNull(refresh.getActionView());
		}
	}

	@Test
	public void linksDownloadsAndPromptsAreRouted() throws Exception {
		for (Class<? extends SherlockActivity> screen : screens()) {
			Activity activity = start(screen, null).get();
			ShadowWebView web = web(activity);
			WebView view = (WebView) activity.findViewById(R.id.webView1);
			assertSchemesGoToOtherApps(web, view, activity);
			// A plain http URL returns false, so the WebView loads it itself and no activity
			// starts.
			assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/"));
			assertNull(shadowOf(activity).getNextStartedActivity());

			// A download start must be handed on as an intent whose data is the download URL.
			web.getDownloadListener().onDownloadStart("http://example.com/f.zip", "agent", "", "application/zip", 10);
			assertEquals("http://example.com/f.zip", shadowOf(activity).getNextStartedActivity().getDataString());

			final List<Boolean> answers = new ArrayList<>();
			GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
				@Override
				public void invoke(String origin, boolean allow, boolean retain) {
					answers.add(allow);
					answers.add(retain);
				}
			};
			// While geolocationEnabled is false the prompt never calls the callback. Once it is
			// true, the callback gets allow true and retain false.
			web.getWebChromeClient().onGeolocationPermissionsShowPrompt("http://example.com", callback);
			assertTrue(answers.isEmpty());
			// setBoolean is called without setAccessible, so geolocationEnabled must not be
			// private or reflection throws IllegalAccessException.
			screen.getDeclaredField("geolocationEnabled").setBoolean(activity, true);
			web.getWebChromeClient().onGeolocationPermissionsShowPrompt("http://example.com", callback);
			assertEquals("[true, false]", answers.toString());

			final long[] quota = {0};
			// Arguments are url, database name, current quota 1, estimated size 5000 and total
			// quota 0. The updater is expected to receive 10000.
			web.getWebChromeClient().onExceededDatabaseQuota("u", "db", 1, 5000, 0, new WebStorage.QuotaUpdater() {
				@Override
				public void updateQuota(long newQuota) {
					quota[0] = newQuota;
				}
			});
			assertEquals(10000, quota[0]);
		}
	}

	@Test
	public void actionBarListNavigatesAndReselectsOnReturn() {
		ActivityController<Website204929> controller = start(Website204929.class, null);
		ActionBar actionBar = controller.get().getSupportActionBar();
		// Website204929 must show list navigation with its own entry, index 2, selected, and
		// starting up must not launch another screen.
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
		assertEquals(2, actionBar.getSelectedNavigationIndex());
		assertNull(shadowOf(controller.get()).getNextStartedActivity());

		// Choosing index 5 must start Website205227 with FLAG_ACTIVITY_CLEAR_TOP set.
		actionBar.setSelectedNavigationItem(5);
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(PACKAGE + ".Website205227", started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// After stop and restart, the selection must be back on the screen's own index 2.
		controller.pause().stop().restart().start().resume();
		assertEquals(2, actionBar.getSelectedNavigationIndex());
	}

	@Test
	public void menuOpensPreferencesAboutAndHome() {
		Website205228 activity = start(Website205228.class, null).get();
		// Preferences must open MivorioPreferencesActivity, whose analytics checkbox, keyed by
		// ENABLE_ANALYTICS_PREFS_KEY, starts checked.
		assertTrue(activity.onOptionsItemSelected(item(R.id.preferences)));
		Intent preferences = shadowOf(activity).getNextStartedActivity();
		assertEquals(MivorioPreferencesActivity.class.getName(), preferences.getComponent().getClassName());
		MivorioPreferencesActivity settings = Robolectric.buildActivity(MivorioPreferencesActivity.class, preferences).setup().get();
		android.preference.CheckBoxPreference analytics =
				(android.preference.CheckBoxPreference) settings.findPreference(AnalyticsTracker.ENABLE_ANALYTICS_PREFS_KEY);
		assertTrue(analytics.isChecked());

		assertTrue(activity.onOptionsItemSelected(item(R.id.about)));
		// The about item must leave a showing dialog with the asserted title and message text.
		android.app.AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals("Mivorio", shadowOf(about).getTitle().toString());
		assertEquals("1.0", shadowOf(about).getMessage().toString());

		// Home must start MivorioDashboardActivity.
		assertTrue(activity.onOptionsItemSelected(item(android.R.id.home)));
		assertEquals(MivorioDashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void screenStartAndStopReachTheAnalyticsStandIn() {
		// n.a() is a shared singleton, so the test compares against its count before the build
		// rather than against zero. Building Website205229 calls n's start hook, which adds one
		// and queues "default appview <canonical name>" through the "default" tracker. Pause and
		// stop must take the count back down.
		com.google.analytics.tracking.android.n screens = com.google.analytics.tracking.android.n.a();
		int started = screens.startedActivities;
		ActivityController<Website205229> controller = Robolectric.buildActivity(Website205229.class).setup();
		assertEquals(started + 1, screens.startedActivities);
		assertTrue(com.google.analytics.tracking.android.v.a().pending.contains("default appview " + PACKAGE + ".Website205229"));
		controller.pause().stop();
		assertEquals(started, screens.startedActivities);
	}

	@Test
	public void eachScreenAttachesTheAdPanelAndForwardsItsLifecycle() throws Exception {
		assertTrue(AdLifecycleHelper.adPanel instanceof NullAdPanel);
		final List<String> calls = new ArrayList<>();
		// The recording panel logs each call. showIn logs whether the parent is the screen's
		// contentLayout and the direction it was given.
		AdPanel recording = new AdPanel() {
			@Override protected boolean isAvailable() { return false; }
			@Override protected int getLayoutId() { return 0; }
			@Override protected boolean setupView(View v) { return false; }
			@Override public boolean showIn(Activity act, ViewGroup parent, Direction dir) {
				calls.add("show " + (parent == act.findViewById(R.id.contentLayout)) + " " + dir);
				return false;
			}
			@Override protected void onPause(Activity act) { calls.add("pause"); }
			@Override protected void onResume(Activity act) { calls.add("resume"); }
			@Override protected void onDestroy(Activity act) { calls.add("destroy"); }
		};
		// adPanel is static shared state, so it is swapped in here and put back in finally. Later
		// tests then see the NullAdPanel default asserted above.
		AdPanel original = AdLifecycleHelper.adPanel;
		AdLifecycleHelper.adPanel = recording;
		try {
			for (Class<? extends SherlockActivity> screen : screens()) {
				calls.clear();
				Robolectric.buildActivity(screen).setup().pause().stop().destroy();
				// Expected order is a show into contentLayout with direction NONE, then resume,
				// pause and destroy; stop adds no entry.
				assertEquals(screen.getSimpleName(), "[show true NONE, resume, pause, destroy]", calls.toString());
			}
		} finally {
			AdLifecycleHelper.adPanel = original;
		}
		// With the default panel back in place, Website204930's contentLayout must hold exactly
		// one child.
		LinearLayout content = (LinearLayout) start(Website204930.class, null).get().findViewById(R.id.contentLayout);
		assertEquals(1, content.getChildCount());
	}
}
