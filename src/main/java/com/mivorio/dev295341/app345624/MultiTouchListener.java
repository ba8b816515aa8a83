/*
 * Called for each tracked two-pointer move; returning true makes that move the tracker's new
 * baseline.
 */
package com.mivorio.dev295341.app345624;

public interface MultiTouchListener
{
  boolean onMultiTouch(MultiTouchTracker tracker);
}
