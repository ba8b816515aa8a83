package com.mivorio.dev295341.app345624;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Scroller class handling the scroll for pull to refresh.
 */
final class HeaderScroller implements Runnable {
	/**
	 * Moves the header from startY to endY over 190 ms, posting itself on the handler about every
	 * 16 ms.
	 */
	private final Handler handler;
	final PullToRefreshBase target;
	private final Interpolator interpolator;
	private final int startY;
	private final int endY;
	private long startTime;
	private int currentY;
	private boolean continueRunning;

	public HeaderScroller(PullToRefreshBase target, Handler handler, int startY, int endY) {
		continueRunning = true;
		startTime = -1;
		currentY = -1;
		this.target = target;
		this.handler = handler;
		this.startY = startY;
		this.endY = endY;
		interpolator = new AccelerateDecelerateInterpolator();
	}

	/**
	 * Removes any pending post so no further frame runs after stopping.
	 */
	public final void stop() {
		continueRunning = false;
		handler.removeCallbacks(this);
	}

	@Override
	public final void run() {
		/**
		 * Only set startTime if this is the first time we're starting, else actually calculate the Y delta
		 */
		if (startTime == -1) {
			startTime = System.currentTimeMillis();
		} else {
			// Elapsed time scaled to 0..1000 over 190 ms; 95 ms gives 500, so fraction 0.5.
			long normalizedTime = Math.max(Math.min(((System.currentTimeMillis() - startTime) * 1000) / 190, 1000), 0);

			// With startY 0 and endY -100 at fraction 0.5, delta is 50 and currentY becomes -50.
			final int deltaY = Math.round((startY - endY) * interpolator.getInterpolation(normalizedTime / 1000f));
			currentY = startY - deltaY;
			target.setHeaderScroll(currentY);
		}

		// If we're not at the target Y, keep going...
		if (continueRunning && endY != currentY) {
			handler.postDelayed(this, 16);
		}
	}
}
