/*
 * Every MotionEvent goes through onTouchEvent. Tracking starts when exactly two pointers are down.
 * Each move recomputes spans, focus, time and pressure through updateEvent before the listener
 * reads them from the tracker's fields. Any pointer up, full up or cancel resets. The tracker owns
 * its MotionEvent copies and recycles each one when replacing it or on reset.
 */
package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks a two-pointer gesture, comparing each event with the start event (the last accepted one)
 * for span, focus, elapsed time and pressure.
 */
public final class MultiTouchTracker
{
  /**
   * True from the second pointer down until an up or cancel; isInProgress reports it.
   */
  boolean isTracking;
  boolean isMultiTouch;
  float pressureRatio;
  long timeDelta;
  float focusX;
  float focusY;
  float pressureSum;
  float prevPressureSum;
  float startPressure;
  float endPressure;
  /**
   * ViewConfiguration's edge slop, already scaled to screen density in pixels.
   */
  float edgeSlop;
  private float spanX;
  private float spanY;
  private float prevSpanX;
  private float prevSpanY;
  MotionEvent startEvent;
  private MotionEvent previousEvent;
  /**
   * -1 means the value is not computed yet; updateEvent sets both caches back to -1.
   */
  private float cachedSpan;
  private float cachedPrevSpan;
  MultiTouchListener listener;
  Context context;

  public MultiTouchTracker(Context context, MultiTouchListener listener)
  {
    ViewConfiguration configuration = ViewConfiguration.get(context);
    this.context = context;
    this.listener = listener;
    this.edgeSlop = configuration.getScaledEdgeSlop();
  }

  static float getCurrentFocusX(MotionEvent event)
  {
    // Pointer 1's x plus the gap between pointer 0's view-relative x and its raw x.
    return event.getX() - event.getRawX() + event.getX(1);
  }

  static float getCurrentFocusY(MotionEvent event)
  {
    return event.getY() - event.getRawY() + event.getY(1);
  }

  /**
   * Starts tracking when the second pointer goes down. Each move updates the values and goes to
   * the listener; when it accepts them, that move becomes the start the next one compares with.
   */
  public final boolean onTouchEvent(MotionEvent event)
  {
    // Masking strips the pointer index, so ACTION_POINTER_DOWN matches whichever pointer went
    // down.
    int action = event.getActionMasked();
    if (!this.isTracking)
    {
      if ((action == MotionEvent.ACTION_POINTER_DOWN) && (event.getPointerCount() == 2))
      {
        // Clears any events left from an earlier gesture before the new baseline is set.
        reset();
        // Copied because the system reuses the event after dispatch.
        this.startEvent = MotionEvent.obtain(event);
        // updateEvent reads startEvent, so startEvent must be set first.
        updateEvent(event);
        this.isTracking = true;
      }
    }
    else if (action == MotionEvent.ACTION_MOVE)
    {
      updateEvent(event);
      // If the listener declines, the old baseline stays and changes build up. Example: spans 100,
      // 110, 121 give ratios of 110/100 then 121/110 when accepted, and 121/100 when declined.
      if (this.listener.onMultiTouch(this))
      {
        this.startEvent.recycle();
        this.startEvent = MotionEvent.obtain(event);
      }
    }
    else if ((action == MotionEvent.ACTION_POINTER_UP) || (action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL))
    {
      reset();
    }
    return true;
  }

  public final boolean isInProgress()
  {
    return this.isTracking;
  }

  final void reset()
  {
    if (this.startEvent != null)
    {
      this.startEvent.recycle();
      this.startEvent = null;
    }
    if (this.previousEvent != null)
    {
      this.previousEvent.recycle();
      this.previousEvent = null;
    }
    this.isMultiTouch = false;
    this.isTracking = false;
  }

  public final float getCurrentSpan()
  {
    // Computed once per update; for example, spanX 3 and spanY 4 give 5.
    if (this.cachedSpan == -1.0F)
      this.cachedSpan = ((float)Math.sqrt(this.spanX * this.spanX + this.spanY * this.spanY));
    return this.cachedSpan;
  }

  public final float getPreviousSpan()
  {
    if (this.cachedPrevSpan == -1.0F)
      this.cachedPrevSpan = ((float)Math.sqrt(this.prevSpanX * this.prevSpanX + this.prevSpanY * this.prevSpanY));
    return this.cachedPrevSpan;
  }

  final void updateEvent(MotionEvent event)
  {
    if (this.previousEvent != null)
      this.previousEvent.recycle();
    this.previousEvent = MotionEvent.obtain(event);
    this.cachedSpan = -1.0F;
    this.cachedPrevSpan = -1.0F;
    this.pressureRatio = -1.0F;
    MotionEvent start = this.startEvent;
    float startX0 = start.getX(0);
    float startY0 = start.getY(0);
    float startX1 = start.getX(1);
    float startY1 = start.getY(1);
    float currentX0 = event.getX(0);
    float currentY0 = event.getY(0);
    float currentSpanX = event.getX(1) - currentX0;
    float currentSpanY = event.getY(1) - currentY0;
    // The previous span comes from the baseline startEvent, not from previousEvent.
    this.prevSpanX = (startX1 - startX0);
    this.prevSpanY = (startY1 - startY0);
    this.spanX = currentSpanX;
    this.spanY = currentSpanY;
    // Focus is the midpoint of the two pointers; pointers at x 100 and 300 give a span of 200 and
    // a focus of 200.
    this.focusX = (currentX0 + 0.5F * currentSpanX);
    this.focusY = (currentY0 + 0.5F * currentSpanY);
    this.timeDelta = (event.getEventTime() - start.getEventTime());
    this.pressureSum = (event.getPressure(0) + event.getPressure(1));
    this.prevPressureSum = (start.getPressure(0) + start.getPressure(1));
  }
}
