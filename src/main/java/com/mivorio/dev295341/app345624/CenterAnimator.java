/*
 * Eases an image view by a target offset over 500 ms, running once per frame on the view's
 * handler. Each run moves the view by the step since the last run, and then posts itself again
 * until the time is up. After the last frame, it pans away any center offset that remains.
 */
package com.mivorio.dev295341.app345624;

import android.graphics.RectF;

final class CenterAnimator
  implements Runnable
{
  final float duration;
  /**
   * Must come from System.currentTimeMillis, the clock run() measures against.
   */
  final long startTime;
  final float targetX;
  final float targetY;
  final ImageViewTouchBase view;
  /**
   * Offset already applied; run() translates only the difference, since easeOutCubic returns the
   * total offset so far.
   */
  float lastX;
  float lastY;

  CenterAnimator(ImageViewTouchBase view, long startTime, float targetX, float targetY)
  {
    this.view = view;
    this.duration = 500.0F;
    this.startTime = startTime;
    this.targetX = targetX;
    this.targetY = targetY;
    this.lastX = 0.0F;
    this.lastY = 0.0F;
  }

  @Override
  public final void run()
  {
    long now = System.currentTimeMillis();
    // Clamped so the final run lands exactly on the target. Example: 250 ms of 500 gives t = -0.5
    // and 0.875 of the target.
    float elapsed = Math.min(this.duration, (float)(now - this.startTime));
    float x = Easing.easeOutCubic(elapsed, this.targetX, this.duration);
    float y = Easing.easeOutCubic(elapsed, this.targetY, this.duration);
    this.view.translateBy(x - this.lastX, y - this.lastY);
    this.lastX = x;
    this.lastY = y;
    if (elapsed < this.duration)
    {
      this.view.handler.post(this);
      return;
    }
    RectF center = this.view.getCenterOffset();
    if ((center.left != 0.0F) || (center.top != 0.0F))
      this.view.panBy(center.left, center.top);
  }
}
