/*
 * Applies each pinch step to an ImageViewTouch. It multiplies the running scale factor, clamps it
 * to 0.9..maxZoom, and zooms around the focus. It also flags that a scale has started, which
 * suppresses long presses.
 */
package com.mivorio.dev295341.app345624;

final class ScaleGestureListener
  implements OnScaleListener
{
  final ImageViewTouch view;

  ScaleGestureListener(ImageViewTouch view)
  {
    this.view = view;
  }

  @Override
  public final boolean onScale(float scaleFactor, float focusX, float focusY)
  {
    this.view.scaleStarted = true;
    // Example: a current factor of 2 and a step of 1.1 ask for 2.2, which a max zoom of 2 clamps
    // to 2.
    float requested = this.view.currentScaleFactor * scaleFactor;
    float clamped = Math.min(this.view.getMaxZoom(), Math.max(requested, 0.9F));
    this.view.zoomTo(clamped, focusX, focusY);
    this.view.currentScaleFactor = Math.min(this.view.getMaxZoom(), Math.max(clamped, 0.9F));
    this.view.gestureState = 1;
    this.view.invalidate();
    return true;
  }
}
