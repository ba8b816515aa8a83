/*
 * Robolectric tests of the dashboard cover its grid of screen buttons, the column switch at 1000
 * pixels, and a tap opening a screen. They also cover the icon loader's cache and the target that
 * drops icons meant for a reused cell. Each activity test goes through start(), which drains the
 * main looper so the grid already has its children. The loader test skips the background thread:
 * load() fills the queue directly, runs the loader's runnable on the test thread, then idles the
 * looper so that posted deliveries reach the callback.
 */
package com.mivorio.dev295341.app345624;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	static MivorioDashboardActivity start() {
		MivorioDashboardActivity activity = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
		// Runs the work that setup() posted, so the grid is laid out before any assertion reads
		// its children.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void showsOneButtonPerScreenWithIconsLoadedInTheBackground() throws Exception {
		MivorioDashboardActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		// Eight buttons in two columns; only the first button's subtitle is visible, and the
		// second's is GONE.
		assertEquals(8, grid.getChildCount());
		assertEquals(2, grid.getNumColumns());
		View first = grid.getChildAt(0);
		assertEquals("Website 204927", ((TextView) first.findViewById(R.id.dashboard_title)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.dashboard_subtitle).getVisibility());
		assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.dashboard_subtitle).getVisibility());
		ImageView icon = (ImageView) first.findViewById(R.id.dashboard_thumbnail);
		// Icons arrive from a background thread, so this polls for up to 100 rounds of 20 ms, or
		// about two seconds of real time, and idles the looper after each round so that a posted
		// icon can land.
		for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(icon.getDrawable());
	}

	@Test
	public void gridTakesThreeColumnsOnlyWhenWiderThan1000Pixels() {
		MivorioDashboardActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		// 1001 and 1000 sit on either side of the limit: only a width strictly above 1000 gives
		// three columns.
		for (int width : new int[] {1001, 1000}) {
			int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
			int heightSpec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
			grid.measure(widthSpec, heightSpec);
			grid.layout(0, 0, width, 800);
			// The grid is measured and laid out at the test width first, so the listener sees that
			// width when it runs.
			new GridColumnsLayoutListener(activity).onGlobalLayout();
			// The grid is measured again so that the count it reports reflects whatever the
			// listener changed.
			grid.measure(widthSpec, heightSpec);
			assertEquals(width > 1000 ? 3 : 2, grid.getNumColumns());
		}
	}

	@Test
	public void tappingAButtonOpensItsScreen() {
		MivorioDashboardActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		// Position 4 must start Website205225; the captured intent is checked by its component
		// class name.
		grid.performItemClick(grid.getChildAt(4), 4, 4);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Website205225.class.getName(), started.getComponent().getClassName());
	}

	/** Queues a request per index, runs the loader and delivers what it posted. */
	static void load(IconLoader loader, DrawableCallback callback, int... indexes) {
		for (int index : indexes) {
			IconRequest request = new IconRequest(loader);
			request.iconIndex = index;
			request.callback = callback;
			loader.queue.add(request);
		}
		// The test relies on a single run working through every queued request, not just the
		// first.
		loader.loaderRunnable.run();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void iconLoaderCachesLoadsAndDropsWhatItCannotLoad() {
		Context context = RuntimeEnvironment.getApplication();
		IconLoader loader = new IconLoader(new LruDrawableCache(context), context);
		final List<Drawable> delivered = new ArrayList<>();
		DrawableCallback callback = new DrawableCallback() {
			@Override
			public void onDrawableLoaded(Drawable d) {
				delivered.add(d);
			}
		};
		// Of -1, 8 and 3, only 3 is delivered and cached; -1 and 8, the latter one past the eight
		// grid buttons, yield nothing and are not cached.
		load(loader, callback, -1, 8, 3);
		assertEquals(1, delivered.size());
		assertTrue(loader.cache.contains(3));
		assertFalse(loader.cache.contains(8));

		// A recycled array is not used again: the loader obtains a new one from the context.
		loader.recycleIcons();
		// Index 5 still loads after the recycle, so the count reaches 2.
		load(loader, callback, 5);
		assertEquals(2, delivered.size());

		// With neither context nor icon array left, only the cache can serve a request.
		loader.contextRef = null;
		loader.iconsRef = null;
		// 3 comes from the cache and 4 cannot load, so only one more delivery arrives, for a total
		// of 3.
		load(loader, callback, 3, 4);
		assertEquals(3, delivered.size());
		assertFalse(loader.cache.contains(4));
	}

	@Test
	public void lateIconForAReusedCellIsDropped() {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		view.setTag(Integer.valueOf(5));
		Drawable icon = RuntimeEnvironment.getApplication().getResources().getDrawable(R.drawable.icon_screen1);
		// The view's tag is 5, so a target made for position 2 leaves the view empty; the matching
		// target sets the icon and clears the tag.
		new TagCheckedImageTarget(view, 2).onDrawableLoaded(icon);
		assertNull(view.getDrawable());
		new TagCheckedImageTarget(view, 5).onDrawableLoaded(icon);
		assertEquals(icon, view.getDrawable());
		assertNull(view.getTag());
	}
}
