package com.mivorio.dev295341.app345624;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Pages through the stored feed items, one RSSContentFragment each, opening at the item position
 * given in the intent (ITEM_POSITION); CONTENT_OPTIONS is handed on to each fragment.
 */
public class RSSClassicContentActivity extends SherlockFragmentActivity {
	public static final String ITEM_POSITION = "com.mivorio.dev295341.app345624.ITEM_POSITION";
	public static final String CONTENT_OPTIONS = "com.mivorio.dev295341.app345624.CONTENT_OPTIONS";

	int contentOptions;
	private RSSItemStore store;
	private Cursor cursor;

	static String getItemContent(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("content"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss_classic_content);
		contentOptions = getIntent().getIntExtra(CONTENT_OPTIONS, 0);

		store = new RSSItemStore(this);
		cursor = store.queryItems();
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new RSSContentPagerAdapter(this, this, getSupportFragmentManager(), cursor));
		if (savedInstanceState == null) {
			pager.setCurrentItem(getIntent().getIntExtra(ITEM_POSITION, 0));
		}
	}

	@Override
	protected void onDestroy() {
		cursor.close();
		store.close();
		super.onDestroy();
	}
}
