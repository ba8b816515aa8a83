/*
 * Steps an image view's zoom linearly toward a target scale, one frame per run on the view's
 * handler. Each run takes the elapsed time, clamped to the duration, and sets scale = startScale +
 * elapsed * scaleDelta, which makes scaleDelta a change per millisecond. It posts itself again
 * until the duration has passed.
 */
package com.mivorio.dev295341.app345624;

final class ZoomAnimator
  implements Runnable
{
  final float duration;
  /**
   * Must come from System.currentTimeMillis, the clock run() compares against.
   */
  final long startTime;
  final float startScale;
  final float scaleDelta;
  final float centerX;
  final float centerY;
  final ImageViewTouchBase view;

  ZoomAnimator(ImageViewTouchBase view, float duration, long startTime, float startScale, float scaleDelta, float centerX, float centerY)
  {
    this.view = view;
    this.duration = duration;
    this.startTime = startTime;
    this.startScale = startScale;
    this.scaleDelta = scaleDelta;
    this.centerX = centerX;
    this.centerY = centerY;
  }

  @Override
  public final void run()
  {
    long now = System.currentTimeMillis();
    float elapsed = Math.min(this.duration, (float)(now - this.startTime));
    // Example: start 1, delta 0.005 and a duration of 200 ms give 1.5 at 100 ms and 2.0 at the
    // end.
    float scale = this.startScale + elapsed * this.scaleDelta;
    this.view.zoomTo(scale, this.centerX, this.centerY);
    if (elapsed < this.duration)
      this.view.handler.post(this);
  }
}
