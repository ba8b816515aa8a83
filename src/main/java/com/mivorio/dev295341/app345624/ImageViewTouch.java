package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A zoomable image: a double tap zooms a step, a pinch scales about its focus, a drag pans while
 * zoomed and a fling moves the image; a tap is a click and a long press a long click.
 */
public class ImageViewTouch extends ImageViewTouchBase
{
  private static final float MAX_ZOOM = 4.0F;

  float currentScaleFactor = 1.0F;
  boolean scaleStarted = false;
  int gestureState = 0;
  final MultiTouchTracker scaleDetector;
  private final GestureDetector gestureDetector;

  public ImageViewTouch(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    final ScaleGestureListener scaleListener = new ScaleGestureListener(this);
    this.scaleDetector = new MultiTouchTracker(context, new MultiTouchListener()
    {
      @Override
      public boolean onMultiTouch(MultiTouchTracker tracker)
      {
        return scaleListener.onScale(tracker.getCurrentSpan() / tracker.getPreviousSpan(), tracker.focusX, tracker.focusY);
      }
    });
    this.gestureDetector = new GestureDetector(context, new GestureListener(this));
  }

  /**
   * Hook for a long press that became a long click; nothing listens in this app.
   */
  static void notifyLongPress()
  {
  }

  float getMaxZoom()
  {
    return MAX_ZOOM;
  }

  /**
   * One step further in, or back to the fitted image once the next step would pass maxZoom.
   */
  float nextDoubleTapScale(float scale, float maxZoom)
  {
    if (scale + 1.0F <= maxZoom)
      return scale + 1.0F;
    return 1.0F;
  }

  void animateZoomTo(float scale, float centerX, float centerY, float durationMs)
  {
    float startScale = getScale();
    this.handler.post(new ZoomAnimator(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, centerX, centerY));
  }

  void flingBy(float dx, float dy)
  {
    this.handler.post(new CenterAnimator(this, System.currentTimeMillis(), dx, dy));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
      this.scaleStarted = false;
    this.scaleDetector.onTouchEvent(event);
    this.gestureDetector.onTouchEvent(event);
    return true;
  }
}
