/*
 * Builds one RSSContentFragment per cursor row from its title, link and pubdate columns and from
 * the text given by RSSClassicContentActivity.getItemContent. Each fragment also receives the
 * activity's contentOptions.
 */
package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * Adapter for the viewpager and a cursor containing the data.
 * 
 */
public final class RSSContentPagerAdapter extends CursorPagerAdapter {
	final RSSClassicContentActivity activity;
	
	public RSSContentPagerAdapter(RSSClassicContentActivity activity, Context context, FragmentManager supportFragmentManager, Cursor c) {
		super(context, supportFragmentManager, c);
		this.activity = activity;
	}

	@Override
	public final Fragment createFragment(Cursor cursor) {
		int columnIndex;
		
		// getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
		columnIndex = cursor.getColumnIndexOrThrow("title");
		String title = cursor.getString(columnIndex);
		columnIndex = cursor.getColumnIndexOrThrow("link");
		String link = cursor.getString(columnIndex);
		
		String content = RSSClassicContentActivity.getItemContent(cursor);
		
		String publicationDate = "";
		columnIndex = cursor.getColumnIndexOrThrow("pubdate");
		String pubDateStr = cursor.getString(columnIndex);
		// A null, empty or unparseable date leaves the fragment's date text empty. The relative
		// text is computed against the current time once, when the fragment is created.
		if (pubDateStr!=null && !pubDateStr.equals("")) {
			Date publicationTime = RelativeDateFormatter.parseDate(pubDateStr);
			if (publicationTime!=null) {
				Date currentDate = new Date();
				publicationDate = RelativeDateFormatter.formatRelative(publicationTime, currentDate);
			}
		}
		
		return RSSContentFragment.newInstance(title, link, content, publicationDate, activity.contentOptions);
	}
}
