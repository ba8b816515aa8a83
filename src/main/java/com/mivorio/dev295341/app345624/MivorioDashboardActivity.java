package com.mivorio.dev295341.app345624;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The launcher: one grid button per screen in activity_classes.
 */
public class MivorioDashboardActivity extends SherlockActivity implements AdapterView.OnItemClickListener {

	private DashboardGridAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mivorio_dashboard);

		AnalyticsHelper.initTracking(this);

		GridView gridView = (GridView) findViewById(R.id.gridview);
		adapter = new DashboardGridAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridColumnsLayoutListener(this));
	}

	/**
	 * Starts the tapped screen; the dashboard has no entry of its own, hence index -1.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		new ActivityNavigationListener(this, -1, getSupportActionBar()).onNavigationItemSelected(position, id);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 0) {
			return DialogHelper.createDialog(this);
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		if (id == 0) {
			DialogHelper.prepareDialog(dialog);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBarHelper.inflateOptionsMenus(getSupportMenuInflater(), menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActionBarHelper.handleMenuItemSelection(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsHelper.startTracking(this, "Dashboard");
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsHelper.stopTracking(this);
	}

	@Override
	protected void onDestroy() {
		adapter.recycle();
		super.onDestroy();
	}
}
