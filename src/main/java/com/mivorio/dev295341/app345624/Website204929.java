/*
 * Hosts a WebView in an action-bar activity, opening a bundled asset page named by an intent
 * extra, else saved history, else a default URL from string resources. onCreate builds the view
 * and its settings once. The lifecycle callbacks then pause and resume the WebView, cookie
 * syncing, ads and analytics along with the activity. The Back key moves back through page history
 * before leaving, and the menu's refresh item reloads the page. That item is captured only when
 * the menu is built, so the progress spinner can appear on it only from then on.
 */
package com.mivorio.dev295341.app345624;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website204929 extends SherlockActivity {

	/**
	 * Set in onCreate; the menu handler and the reflection helper check it for null, while
	 * onKeyDown and onSaveInstanceState expect onCreate to have run.
	 */
	WebView webView;

	// Global menu related
	private MenuItem refreshItem;

	/**
	 * -1 means not yet known; onCreate fills it from ActionBarHelper, and onStart selects the
	 * navigation entry at this index.
	 */
	int activityIndex = -1;

	private int initialActivityIndex = -1;

	boolean cacheEnabled = false;

	boolean showRefreshProgress = false;

	/**
	 * Read only once, in onCreate, so a later change leaves the existing WebView as it was.
	 */
	boolean geolocationEnabled = false;

	/**
	 * Sets four options together in onCreate: built-in zoom controls, zoom support, overview mode
	 * and wide viewport.
	 */
	private boolean zoomEnabled = true;

	// Calls a no-argument WebView method by reflection, if it exists.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// The lookup is by name at run time, so a WebView class without the method raises
				// NoSuchMethodException, which is swallowed, and nothing is called.
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
				// Ignore if it couldn't be invoked.
			} catch (IllegalAccessException e) {
				// Ignore if it couldn't be invoked.
			} catch (InvocationTargetException e) {
				// Ignore if it couldn't be invoked.
			}
		}
	}

	/**
	 * Does nothing until onCreateOptionsMenu has stored refreshItem, which is why
	 * showRefreshProgress is checked again there.
	 */
	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		AdLifecycleHelper.handleBackPressed(this);

		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website204929);

		AnalyticsHelper.initTracking(this);

		// An index set before onCreate is kept; -1 means ask ActionBarHelper.
		if (activityIndex == -1) {
			activityIndex = ActionBarHelper.getActivityIndex(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.configureDisplayOptions(actionBar, false);
			ActionBarHelper.setupNavigationList(actionBar, activityIndex);
		}

		// Must come before onPause and onResume call CookieSyncManager.getInstance(), which fails
		// if no instance has been created.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website204929ChromeClient(this));

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Website204929WebClient(this));

		// Enable JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

		webView.getSettings().setDomStorageEnabled(true);
		// setPluginState exists only from API level 8, so older platforms skip it.
		if (Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new Website204929DownloadListener(this));

		String navPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			navPage = intent.getStringExtra("com.mivorio.dev295341.app345624.NAVIGATION_PAGE");
		}
		if ((navPage == null) || (navPage.equals(""))) {
			// Saved state is used only when no asset page was requested; with an extra, recreation
			// reloads that page and the back history is lost.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Website204929_webview_content));
			}
		} else {
			String url = "file:///android_asset/Website204929" + navPage;
			webView.loadUrl(url);
		}

		AdLifecycleHelper.attachAds(this, (LinearLayout) findViewById(R.id.contentLayout), Direction.NONE, false);
		AnalyticsTracker.trackActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			dialog = DialogHelper.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateOptionsMenus(inflater, menu);

		// Kept so showProgress and hideProgress can swap its action view later; it stays null if
		// the inflated menus have no refresh item.
		refreshItem = menu.findItem(R.id.refresh);

		if (showRefreshProgress) {
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		AdLifecycleHelper.destroyAds(this);

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if
		// we have history in the webview. If yes, then go back
		// in the webview. If no, then handle as usual.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			// Consuming the key here means the activity's own back handling, including the ad hook
			// in onBackPressed, runs only after the page history is used up.
			webView.goBack();
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up
		// to
		// the default system behavior (probably exit the activity)
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				// The item counts as handled even when webView is null, so it never falls through
				// to the other handlers.
				webView.reload();
			}
			handled = true;
			break;
		default:
			if (ActionBarHelper.handleMenuItemSelection(this, item)) {
				handled = true;
			} else {
				handled = super.onOptionsItemSelected(item);
			}
			break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		// Ads are paused before the activity itself; the WebView and cookie syncing are paused
		// after it.
		AdLifecycleHelper.notifyPause();

		AdLifecycleHelper.pauseAds(this);

		super.onPause();

		invokeWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id) {
		case 0:
			DialogHelper.prepareDialog(dialog);
			break;
		default:
			// Do nothing.
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		invokeWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();
		AdLifecycleHelper.resumeAds(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the back/forward history into the same bundle that onCreate later hands to
		// restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		AdLifecycleHelper.notifyStart();
		// Reselects the entry at activityIndex on every start, not only when the activity is first
		// created.
		ActionBarHelper.selectNavigationItem(getSupportActionBar(), activityIndex);

		AnalyticsHelper.startTracking(this, "Website");
	}

	@Override
	protected void onStop() {
		super.onStop();

		AdLifecycleHelper.notifyStop();

		AnalyticsHelper.stopTracking(this);
	}
}
