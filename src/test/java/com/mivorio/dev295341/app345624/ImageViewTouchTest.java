/*
 * Robolectric tests of the zoomable image view feed it hand-built touch events and then check its
 * scale, its matrix translation and which listeners fired. show() puts a 100-pixel bitmap in a
 * 200-pixel view. The numbers below imply that the bitmap is fitted to 200 pixels, so at scale s
 * it is 200·s wide and can pan between 0 and 200 − 200·s. event() advances the looper clock before
 * each event, so tap, double-tap and long-press timing follow the gaps passed in. Other tests
 * drive the scale listener, the multi-touch tracker, the easing function and the animators
 * directly.
 */
package com.mivorio.dev295341.app345624;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
	/**
	 * Records "click" and "long" in firing order; the assertions compare the list's string form.
	 */
	final List<String> clicks = new ArrayList<>();

	ImageViewTouch show() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageViewTouch view = new ImageViewTouch(activity, null);
		view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks.add("click");
			}
		});
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				clicks.add("long");
				return true;
			}
		});
		activity.setContentView(view, new FrameLayout.LayoutParams(200, 200));
		shadowOf(Looper.getMainLooper()).idle();
		return view;
	}

	/** Sends an event with one pointer per x, all at y 100, once the given milliseconds have passed. */
	MotionEvent event(ImageViewTouch view, long after, int action, float... xs) {
		// Advancing the looper moves SystemClock.uptimeMillis and runs any delayed tasks that fall
		// due, such as a pending tap or long-press check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(after));
		long time = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 100;
			coords[i].pressure = 1;
		}
		// Down time and event time are equal; meta state, button state, device, edge flags, source
		// and flags are 0, and both precisions are 1.
		MotionEvent event = MotionEvent.obtain(time, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		return event;
	}

	static float translateX(ImageViewTouch view) {
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		// MTRANS_X is the horizontal translation entry of the 3×3 image matrix.
		return values[Matrix.MTRANS_X];
	}

	@Test
	public void gesturesZoomPinchPanFlingAndClick() throws Exception {
		ImageViewTouch view = show();
		// A single tap is the view's click.
		event(view, 0, MotionEvent.ACTION_DOWN, 100);
		event(view, 50, MotionEvent.ACTION_UP, 100);
		// The 400 ms wait lets the double-tap window pass, so the single tap is reported as a
		// click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals("[click]", clicks.toString());

		// A drag does not pan the fitted image.
		event(view, 1000, MotionEvent.ACTION_DOWN, 100);
		event(view, 20, MotionEvent.ACTION_MOVE, 150);
		// At the fitted scale there is no room to pan, so translation stays 0.
		assertEquals(0, translateX(view), 0.01);
		event(view, 500, MotionEvent.ACTION_UP, 150);
		PullToRefreshTest.settle();

		// A double tap zooms to the next step, animated.
		event(view, 1000, MotionEvent.ACTION_DOWN, 100);
		event(view, 50, MotionEvent.ACTION_UP, 100);
		event(view, 100, MotionEvent.ACTION_DOWN, 100);
		event(view, 50, MotionEvent.ACTION_UP, 100);
		PullToRefreshTest.settle();
		// At scale 2 the image is 400 wide in a 200 view, and centring it gives a translation of
		// (200 − 400) / 2 = −100.
		assertEquals(2.0, view.getScale(), 0.001);
		assertEquals(-100, translateX(view), 0.5);

		// A drag now pans, up to the image's edge.
		event(view, 1000, MotionEvent.ACTION_DOWN, 100);
		event(view, 20, MotionEvent.ACTION_MOVE, 130);
		event(view, 20, MotionEvent.ACTION_MOVE, 150);
		// Moves of 30 and then 20 pixels give −100 + 50 = −50; the jump to 400 would give +200,
		// which is held at the left edge, 0.
		assertEquals(-50, translateX(view), 0.5);
		event(view, 20, MotionEvent.ACTION_MOVE, 400);
		event(view, 500, MotionEvent.ACTION_UP, 400);
		assertEquals(0, translateX(view), 0.5);

		// A fling moves the image, then what is off centre is panned away.
		event(view, 1000, MotionEvent.ACTION_DOWN, 150);
		event(view, 10, MotionEvent.ACTION_MOVE, 120);
		event(view, 10, MotionEvent.ACTION_MOVE, 60);
		event(view, 10, MotionEvent.ACTION_UP, 0);
		PullToRefreshTest.settle();
		// A quick leftward swipe from 150 to 0 in 10 ms steps ends at −200, the far limit, 200 −
		// 400.
		assertEquals(-200, translateX(view), 0.5);

		// A pinch scales each step against the last accepted one; no long click once it began.
		event(view, 1000, MotionEvent.ACTION_DOWN, 100);
		// The shifted pointer index marks the second finger going down, 20 pixels from the first.
		event(view, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 120);
		event(view, 10, MotionEvent.ACTION_MOVE, 100, 130);
		event(view, 10, MotionEvent.ACTION_MOVE, 100, 140);
		// Spans of 20, 30 and 40 give steps of 1.5 and 4/3 on top of scale 2, which makes a scale
		// of 4.
		assertEquals(2.0 * 1.5 * 4 / 3, view.getScale(), 0.001);
		// Holding for a second after the pinch began must not produce a long click; the list still
		// holds only the first click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		event(view, 10, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 140);
		event(view, 10, MotionEvent.ACTION_UP, 100);
		assertEquals("[click]", clicks.toString());

		// A long press is the long click.
		event(view, 1000, MotionEvent.ACTION_DOWN, 100);
		// Holding for 1000 ms without moving fires the long-click listener before the finger
		// lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		event(view, 10, MotionEvent.ACTION_UP, 100);
		assertEquals("[click, long]", clicks.toString());
	}

	@Test
	public void zoomStaysBetweenTheMinimumAndTheMaximum() {
		ImageViewTouch view = show();
		ScaleGestureListener pinch = new ScaleGestureListener(view);
		// A factor of 10 is held at the maximum zoom, and a factor of 0.01 stops at 0.9, which is
		// also stored as currentScaleFactor.
		pinch.onScale(10, 100, 100);
		assertEquals(view.getMaxZoom(), view.getScale(), 0.001);
		pinch.onScale(0.01f, 100, 100);
		assertEquals(0.9, view.getScale(), 0.001);
		assertEquals(0.9, view.currentScaleFactor, 0.001);
		// At the maximum, the next double-tap step wraps to 1; from 2 it goes to 3.
		assertEquals(1.0, view.nextDoubleTapScale(view.getMaxZoom(), view.getMaxZoom()), 0);
		assertEquals(3.0, view.nextDoubleTapScale(2, view.getMaxZoom()), 0);
	}

	@Test
	public void trackerMeasuresSpansAgainstTheLastAcceptedEvent() {
		// The listener's return value decides whether an event becomes the new reference for the
		// previous span.
		final boolean[] accept = {false};
		final List<Float> steps = new ArrayList<>();
		ImageViewTouch view = show();
		MultiTouchTracker tracker = new MultiTouchTracker(view.getContext(), new MultiTouchListener() {
			@Override
			public boolean onMultiTouch(MultiTouchTracker t) {
				steps.add(t.getCurrentSpan() / t.getPreviousSpan());
				return accept[0];
			}
		});
		assertFalse(tracker.isInProgress());
		tracker.onTouchEvent(event(view, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 3));
		assertTrue(tracker.isInProgress());
		tracker.onTouchEvent(event(view, 10, MotionEvent.ACTION_MOVE, 0, 6));
		tracker.onTouchEvent(event(view, 10, MotionEvent.ACTION_MOVE, 0, 9));
		accept[0] = true;
		tracker.onTouchEvent(event(view, 10, MotionEvent.ACTION_MOVE, 0, 12));
		tracker.onTouchEvent(event(view, 10, MotionEvent.ACTION_MOVE, 0, 24));
		// Spans run 3, 6, 9, 12 and 24; while events are rejected, each ratio is against 3 (2.0,
		// 3.0, then 12/3 = 4.0), and after 12 is accepted, 24/12 gives 2.0.
		assertEquals("[2.0, 3.0, 4.0, 2.0]", steps.toString());
		// The focus is the midpoint of the pointers at 0 and 24.
		assertEquals(12, tracker.focusX, 0);
		tracker.onTouchEvent(event(view, 10, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 24));
		assertFalse(tracker.isInProgress());
	}

	@Test
	public void easingAndAnimatorsEndOnTheirTargets() {
		assertEquals(0, Easing.easeOutCubic(0, 80, 500), 0.001);
		// Halfway through 500 ms, the cubic ease-out has covered 80 × (1 − 0.5³) = 70.
		assertEquals(70, Easing.easeOutCubic(250, 80, 500), 0.001);
		assertEquals(80, Easing.easeOutCubic(500, 80, 500), 0.001);

		ImageViewTouch view = show();
		// Starting ten seconds in the past puts each animator past its end on its first run, so
		// one run applies the final value.
		long past = System.currentTimeMillis() - 10000;
		new ZoomAnimator(view, 200, past, 1, 0.01f, 100, 100).run();
		assertEquals(3.0, view.getScale(), 0.001);

		new CenterAnimator(view, past, -40, 0).run();
		// At scale 3 the image is 600 wide and centred at −200, so a shift of −40 gives −240.
		assertEquals(-240, translateX(view), 0.5);
		// A shift of −1000 stops at the limit, 200 − 600 = −400, after which no centring offset is
		// left on the left.
		new CenterAnimator(view, past, -1000, 0).run();
		RectF offset = view.getCenterOffset();
		assertEquals(0, offset.left, 0.001);
		assertEquals(-400, translateX(view), 0.5);
	}
}
