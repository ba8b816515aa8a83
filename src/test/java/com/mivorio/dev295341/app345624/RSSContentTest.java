/*
 * Tests drive the RSS item pager screen under Robolectric. storeItem writes rows straight into the
 * item store, and startAt seeds three rows before launching the activity at a given pager
 * position. The three rows have a recent date, an empty date and an unparsable date. The page and
 * shown helpers reach one page's fragment and what its WebView last rendered. The tests check page
 * count and rendered HTML, link routing and the progress view, the relative date parser and
 * formatter, and the ids the cursor adapter reports.
 */
package com.mivorio.dev295341.app345624;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RSSContentTest {
	static void storeItem(long id, String title, String pubdate) {
		ContentValues values = new ContentValues();
		values.put("_id", id);
		values.put("title", title);
		values.put("link", "http://example.com/" + id);
		values.put("pubdate", pubdate);
		values.put("content", "<p>Body of " + title + "</p>");
		RSSItemStore store = new RSSItemStore(RuntimeEnvironment.getApplication());
		store.getWritableDatabase().insert(RSSItemStore.TABLE_ITEMS, null, values);
		store.close();
	}

	static RSSClassicContentActivity startAt(int position) {
		// Formatting in GMT with a US locale writes item 10's date in the RFC 822 form whatever
		// the host's zone or language. Item 10 is stamped five minutes before now, so its page
		// should read "5 minutes ago". Item 20's empty date and item 30's "not a date" should both
		// give an empty paragraph.
		SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
		rfc822.setTimeZone(TimeZone.getTimeZone("GMT"));
		storeItem(10, "First", rfc822.format(new Date(new Date().getTime() - 5 * 60 * 1000)));
		storeItem(20, "Second & more", "");
		storeItem(30, "Third", "not a date");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RSSClassicContentActivity.class)
				.putExtra(RSSClassicContentActivity.ITEM_POSITION, position);
		// setup() takes the activity through to resumed. Idling the main looper then runs queued
		// tasks, so the pager's pages exist before the tests look them up.
		RSSClassicContentActivity activity = Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<item id>". Here the
	 * item ids are the rows' _id values, so passing 20 finds the "Second & more" page.
	 */
	static Fragment page(RSSClassicContentActivity activity, long itemId) {
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + itemId);
	}

	/**
	 * Returns the last loadDataWithBaseURL call on the page's WebView. Its baseUrl is the item
	 * link and its data is the rendered HTML.
	 */
	static ShadowWebView.LoadDataWithBaseURL shown(Fragment page) {
		return shadowOf((WebView) page.getView().findViewById(R.id.rss_content_webview)).getLastLoadDataWithBaseURL();
	}

	@Test
	public void pagerOpensAtTheGivenItemAndShowsEachItem() {
		RSSClassicContentActivity activity = startAt(1);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());

		ShadowWebView.LoadDataWithBaseURL second = shown(page(activity, 20));
		assertEquals("http://example.com/20", second.baseUrl);
		// The title is HTML-escaped ("&" becomes "&amp;"), while the stored content is passed on
		// as stored. The empty date yields "<p></p>".
		assertEquals("<h2>Second &amp; more</h2><p></p><p>Body of Second & more</p>", second.data);
		// Position 1 is current and ViewPager keeps one page on each side by default, so pages for
		// all three rows exist.
		assertTrue(shown(page(activity, 10)).data.startsWith("<h2>First</h2><p>5 minutes ago</p>"));
		assertTrue(shown(page(activity, 30)).data.startsWith("<h2>Third</h2><p></p>"));
	}

	@Test
	public void contentLinksAreRoutedAndProgressShowsWhileLoading() {
		RSSClassicContentActivity activity = startAt(0);
		Fragment page = page(activity, 10);
		WebView view = (WebView) page.getView().findViewById(R.id.rss_content_webview);
		ShadowWebView web = shadowOf(view);
		View progress = page.getView().findViewById(R.id.rss_content_progress);

		// The client callbacks are called directly: the progress view must be visible between page
		// start and page finish, and gone after.
		web.getWebViewClient().onPageStarted(view, "http://example.com/10", null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		web.getWebViewClient().onPageFinished(view, "http://example.com/10");
		assertEquals(View.GONE, progress.getVisibility());

		WebsiteTest.assertSchemesGoToOtherApps(web, view, activity);

		// A link that was not tapped loads in place.
		web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
		// An UNKNOWN_TYPE hit test means the load did not come from a tap, so the URL must load in
		// the WebView and start no activity.
		web.getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/a");
		assertEquals("http://example.com/a", web.getLastLoadedUrl());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A tapped link goes to the browser, or loads in place when no app can open it.
		web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://example.com/b"));
		web.getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/b");
		assertEquals("http://example.com/b", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("http://example.com/a", web.getLastLoadedUrl());
		// checkActivities(true) makes startActivity throw when no activity resolves the intent.
		// "c" must then fall back to loading in place.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		web.getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/c");
		assertEquals("http://example.com/c", web.getLastLoadedUrl());
	}

	@Test
	public void relativeDateFormatterParsesFeedDatesAndRefusesOthers() {
		long expected = 1055217600000L; // 2003-06-10 04:00:00 UTC
		// The same instant is written four ways: GMT, a +0200 offset, ISO 8601 with Z, and ISO
		// 8601 with milliseconds and a colon offset. The last form adds 500 ms. "yesterday"
		// matches none of the forms and must give null rather than throw.
		assertEquals(expected, RelativeDateFormatter.parseDate("Tue, 10 Jun 2003 04:00:00 GMT").getTime());
		assertEquals(expected, RelativeDateFormatter.parseDate("Tue, 10 Jun 2003 06:00:00 +0200").getTime());
		assertEquals(expected, RelativeDateFormatter.parseDate("2003-06-10T04:00:00Z").getTime());
		assertEquals(expected + 500, RelativeDateFormatter.parseDate("2003-06-10T06:00:00.500+02:00").getTime());
		assertNull(RelativeDateFormatter.parseDate("yesterday"));

		Date now = new Date(expected);
		// formatRelative takes "now" as an argument, so results are fixed: 5*60*1000 ms earlier
		// reads "5 minutes ago" and 2*3600*1000 ms earlier reads "2 hours ago".
		assertEquals("5 minutes ago", RelativeDateFormatter.formatRelative(new Date(expected - 5 * 60 * 1000), now));
		assertEquals("2 hours ago", RelativeDateFormatter.formatRelative(new Date(expected - 2 * 3600 * 1000), now));
	}

	@Test
	public void cursorPagerAdapterIdsComeFromTheRows() {
		RSSClassicContentActivity activity = startAt(0);
		RSSContentPagerAdapter adapter = (RSSContentPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
		// Position 1 gives that row's _id, 20. Position 7 lies past the three rows and comes back
		// unchanged as 7. getItemPosition returns -2 (POSITION_NONE) for any object.
		assertEquals(20, adapter.getItemId(1));
		assertEquals(7, adapter.getItemId(7));
		assertEquals(-2, adapter.getItemPosition(new Object()));

		// A null cursor must give zero pages, a null fragment for position 0, and dataValid false.
		RSSContentPagerAdapter empty = new RSSContentPagerAdapter(activity, activity, activity.getSupportFragmentManager(), null);
		assertEquals(0, empty.getCount());
		assertNull(empty.getItem(0));
		assertFalse(empty.dataValid);
	}
}
