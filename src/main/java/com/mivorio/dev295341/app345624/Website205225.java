/*
 * Hosts a WebView that shows this screen's web content and ties it to the action bar, ads,
 * analytics and cookie sync. onCreate builds and configures the view, then picks the first page in
 * priority order: an asset page named by the NAVIGATION_PAGE intent extra, then history restored
 * from the saved Bundle, then the URL held in a string resource. The lifecycle callbacks forward
 * to AdLifecycleHelper, AnalyticsHelper and CookieSyncManager, and the cookie calls in onPause and
 * onResume rely on the instance onCreate creates. The refresh menu item reloads the page and can
 * show an indeterminate progress view through showProgress and hideProgress.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website205225 extends SherlockActivity {

    /**
     * Swaps the refresh item's action view for the progress layout; does nothing until
     * onCreateOptionsMenu has stored refreshItem.
     */
    protected final void showProgress() {
        if (refreshItem != null) refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    /**
     * Clearing the action view lets the refresh item show as a plain menu item again; like
     * showProgress it is a no-op before the menu exists.
     */
    protected final void hideProgress() {
        if (refreshItem != null) refreshItem.setActionView(null);
    }

    /**
     * Assigned in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they
     * depend on onCreate having run.
     */
    WebView webView;

    /**
     * -1 means no index has been found yet, so onCreate asks ActionBarHelper for one. onStart
     * applies the stored value again each time.
     */
    int activityIndex = -1;
    private int initialActivityIndex = -1;
    boolean cacheEnabled = false;
    /**
     * Read when the menu is built, so a progress state set before the menu exists is still shown
     * once refreshItem is found.
     */
    boolean progressVisible = false;
    /**
     * Only read in onCreate, so changing it later does not affect the WebView already configured.
     */
    boolean geolocationEnabled = false;
    /**
     * One flag drives all four zoom and viewport settings together, so they are always on or off
     * as a group.
     */
    private boolean zoomEnabled = true;
    private MenuItem refreshItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website205225);

        AnalyticsHelper.initTracking(this);

        if (activityIndex == -1) {
            activityIndex = ActionBarHelper.getActivityIndex(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.configureDisplayOptions(actionBar, false);
            ActionBarHelper.setupNavigationList(actionBar, activityIndex);
        }

        // Must come before CookieSyncManager.getInstance() in onPause and onResume, which throws
        // IllegalStateException if no instance was created.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new Website205225ChromeClient(this));

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Website205225WebClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // For example, package com.mivorio.dev295341.app345624 gives
        // "/data/data/com.mivorio.dev295341.app345624/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // SDK_INT above 7 means API 8 or newer, the first level where setPluginState exists.
        if (Build.VERSION.SDK_INT > 7)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Website205225DownloadListener(this));

        // getStringExtra returns null when the extra is absent, so the check below tests both null
        // and the empty string.
        String navigationPage = "";

        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.mivorio.dev295341.app345624.NAVIGATION_PAGE");
        }

        if (navigationPage != null && !navigationPage.equals("")) {
            String url = "file:///android_asset/Website205225" + navigationPage;

            // Load page from intent
            webView.loadUrl(url);
        } else {
            // Saved history is used only when the intent names no page, so an explicit page always
            // wins over the restored state.
            if (savedInstanceState != null) {
                // Load last page
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website205225_webview_content));
            }
        }

        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.contentLayout);

        // Ads go into contentLayout, the LinearLayout that also holds the WebView's layout.
        AdLifecycleHelper.attachAds(this, mainLayout, Direction.NONE, false);

        AnalyticsTracker.trackActivity(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // Only dialog id 0 is built here; any other id falls through to the superclass.
                return DialogHelper.createDialog(this);
        }

        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        // ActionBarHelper adds its items after the WebView menu, so both sets appear in the same
        // menu.
        ActionBarHelper.inflateOptionsMenus(inflater, menu);

        refreshItem = menu.findItem(R.id.refresh);

        if (progressVisible) {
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

        // Back walks the WebView history first; only with no history left does the key reach the
        // superclass, which leads to onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;

        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) webView.reload();
                ret = true;
                break;
            default:
                // Short-circuit: the superclass is asked only when ActionBarHelper did not handle
                // the item.
                if (ActionBarHelper.handleMenuItemSelection(this, item) || super.onOptionsItemSelected(item)) {
                    ret = true;
                }
                break;
        }
        return ret;
    }

    /**
     * Calls a public no-argument WebView method by name through reflection; if the method is
     * missing or the call throws, nothing happens, and a null webView also makes this a no-op.
     */
    private void invokeWebViewMethod(String name){
        if (webView != null){
            try {
                java.lang.reflect.Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException unused) {
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException unused) {
            }
        }
    }

    @Override
    protected void onPause() {
        // Ads are paused before the superclass; the WebView and cookie sync are paused after it.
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
        }
    }

    @Override
    protected void onResume() {
        // Resumes in the reverse order of onPause: WebView, then cookie sync, then ads.
        super.onResume();

        invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();

        AdLifecycleHelper.resumeAds(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView history into the same Bundle that onCreate later passes to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        AdLifecycleHelper.notifyStart();

        // Re-selects this activity's entry each time it starts, so the navigation list matches the
        // visible screen on return.
        ActionBarHelper.selectNavigationItem(getSupportActionBar(),activityIndex);

        // Tracking starts here with the label "Website" and is stopped in onStop.
        AnalyticsHelper.startTracking(this, "Website");
    }

    @Override
    protected void onStop() {
        super.onStop();

        AdLifecycleHelper.notifyStop();

        AnalyticsHelper.stopTracking(this);
    }

    @Override
    public void onBackPressed() {
        // The ad helper sees the back press before the superclass finishes the activity.
        AdLifecycleHelper.handleBackPressed(this);

        super.onBackPressed();
    }

}
