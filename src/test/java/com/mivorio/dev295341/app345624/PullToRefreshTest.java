/*
 * Robolectric tests of the pull-to-refresh list drag a list with real touch events and check its
 * scroll offset, its header label and how many refreshes were requested. They cover the header
 * threshold, the loading state and onRefreshComplete. They also cover HeaderScroller and where the
 * list's empty view is placed. settle() passes real time between looper frames because the
 * scroller and the image animators read the wall clock; ImageViewTouchTest uses it as well.
 */
package com.mivorio.dev295341.app345624;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {
	/**
	 * Counts onRefresh calls, so a second refresh from one pull would show up.
	 */
	int refreshes;

	PullToRefreshListView show(String... items) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshListView view = new PullToRefreshListView(activity, null);
		view.getListView().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		view.setOnRefreshListener(new RefreshListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}
		});
		activity.setContentView(view);
		shadowOf(Looper.getMainLooper()).idle();
		return view;
	}

	static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// A single-pointer event at x 50, with down time equal to event time.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, y, 0));
	}

	static String label(View view) {
		return ((TextView) view.findViewById(R.id.pull_to_refresh_text)).getText().toString();
	}

	/** HeaderScroller and the image animators time themselves by the wall clock, so real time
	 * passes between their frames. */
	static void settle() throws InterruptedException {
		// 40 frames of a 15 ms sleep and 16 ms of looper time, or about 600 ms in all.
		for (int frame = 0; frame < 40; frame++) {
			Thread.sleep(15);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Test
	public void pullingPastTheHeaderRefreshesOnce() throws Exception {
		PullToRefreshListView view = show("a", "b", "c");
		int height = view.headerHeight;
		assertTrue(height > 0);
		assertEquals(3, view.getListView().getChildCount());

		touch(view, MotionEvent.ACTION_DOWN, 10);
		touch(view, MotionEvent.ACTION_MOVE, 50);
		touch(view, MotionEvent.ACTION_MOVE, 60);
		// The finger is at 60 after going down at 10, and the scroll of −50 follows that 50-pixel
		// pull one to one.
		assertEquals(-50, view.getScrollY());
		assertEquals("Pull to refresh", label(view));
		// A pull of exactly the header height is still "Pull"; one pixel more gives "Release", and
		// moving back returns to "Pull".
		touch(view, MotionEvent.ACTION_MOVE, 10 + height);
		assertEquals("Pull to refresh", label(view));
		touch(view, MotionEvent.ACTION_MOVE, 11 + height);
		assertEquals("Release to refresh", label(view));
		touch(view, MotionEvent.ACTION_MOVE, 10 + height);
		assertEquals("Pull to refresh", label(view));
		touch(view, MotionEvent.ACTION_MOVE, 20 + 2 * height);
		assertEquals("Release to refresh", label(view));
		// Releasing past the header shows "Loading" and the progress indicator and requests one
		// refresh; after settling, the header stays fully out at −height.
		touch(view, MotionEvent.ACTION_UP, 20 + 2 * height);
		assertEquals("Loading", label(view));
		assertEquals(View.VISIBLE, view.findViewById(R.id.pull_to_refresh_progress).getVisibility());
		assertEquals(1, refreshes);
		settle();
		assertEquals(-height, view.getScrollY());

		// Completion scrolls the header away, resets the label and requests no further refresh.
		view.onRefreshComplete();
		settle();
		assertEquals(0, view.getScrollY());
		assertEquals("Pull to refresh", label(view));
		assertEquals(1, refreshes);
	}

	@Test
	public void releasingBeforeTheHeaderIsOutScrollsItAway() throws Exception {
		PullToRefreshListView view = show("a");
		touch(view, MotionEvent.ACTION_DOWN, 10);
		touch(view, MotionEvent.ACTION_MOVE, 40);
		// A pull of exactly the header height is not past it, so release scrolls back to 0 without
		// a refresh.
		touch(view, MotionEvent.ACTION_MOVE, 10 + view.headerHeight);
		touch(view, MotionEvent.ACTION_UP, 10 + view.headerHeight);
		settle();
		assertEquals(0, view.getScrollY());
		assertEquals(0, refreshes);
	}

	@Test
	public void headerScrollerEndsOnItsTarget() throws Exception {
		PullToRefreshListView view = show("a");
		// Scrolling from 0 to −37 must end exactly on −37 once settled.
		new Handler(Looper.getMainLooper()).post(new HeaderScroller(view, new Handler(Looper.getMainLooper()), 0, -37));
		settle();
		assertEquals(-37, view.getScrollY());
	}

	@Test
	public void emptyViewShowsWhileTheListIsEmpty() {
		PullToRefreshListView view = show();
		TextView empty = new TextView(view.getContext());
		// The list has no items, so the empty view is shown while the list is GONE, and the view's
		// parent is the pull-to-refresh view.
		view.getListView().setEmptyView(empty);
		assertSame(empty, view.getListView().getEmptyView());
		assertSame(view, empty.getParent());
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, view.getListView().getVisibility());
	}
}
