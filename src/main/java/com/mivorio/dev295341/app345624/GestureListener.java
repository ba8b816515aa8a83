/*
 * Turns GestureDetector callbacks into zoom and pan on an ImageViewTouch. A double tap animates to
 * the next zoom step around the tap point. Fling and scroll pan only with a single pointer and no
 * pinch in progress. A long press fires only if no scale has started, and a single tap goes to
 * performClick.
 */
package com.mivorio.dev295341.app345624;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener
{
  final ImageViewTouch view;

  GestureListener(ImageViewTouch view)
  {
    this.view = view;
  }

  @Override
  public final boolean onDoubleTap(MotionEvent event)
  {
    float scale = this.view.getScale();
    float nextScale = this.view.nextDoubleTapScale(scale, this.view.getMaxZoom());
    // Clamped to 0.9..maxZoom; for example, a next scale of 5 with max 3 gives 3, and 0.5 gives
    // 0.9. Storing it in currentScaleFactor lets a later pinch continue from here.
    float clamped = Math.min(this.view.getMaxZoom(), Math.max(nextScale, 0.9F));
    this.view.currentScaleFactor = clamped;
    this.view.animateZoomTo(clamped, event.getX(), event.getY(), 200.0F);
    this.view.invalidate();
    return super.onDoubleTap(event);
  }

  @Override
  public final boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY)
  {
    // Multi-pointer gestures and pinches in progress are left to scale handling.
    if ((down.getPointerCount() > 1) || (up.getPointerCount() > 1) || (this.view.scaleDetector.isInProgress()))
      return false;
    // Dividing the velocity by 3 damps the fling distance.
    this.view.flingBy(velocityX / 3.0F, velocityY / 3.0F);
    this.view.invalidate();
    return super.onFling(down, up, velocityX, velocityY);
  }

  @Override
  public final void onLongPress(MotionEvent event)
  {
    super.onLongPress(event);
    // scaleStarted is set by ScaleGestureListener.onScale, so a long press during a pinch is
    // ignored.
    if (!this.view.scaleStarted)
    {
      this.view.performLongClick();
      ImageViewTouch.notifyLongPress();
    }
  }

  @Override
  public final boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY)
  {
    // Null events, more than one pointer, or a pinch in progress all decline the scroll.
    if ((down == null) || (move == null) || (down.getPointerCount() > 1) || (move.getPointerCount() > 1) || (this.view.scaleDetector.isInProgress()))
      return false;
    // Panning only applies while zoomed
    if (this.view.getScale() == 1.0F)
      return false;
    this.view.panBy(-distanceX, -distanceY);
    this.view.invalidate();
    return super.onScroll(down, move, distanceX, distanceY);
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent event)
  {
    // Consumed when the view's click listener handled the tap.
    if (this.view.performClick())
      return true;
    return super.onSingleTapConfirmed(event);
  }
}
