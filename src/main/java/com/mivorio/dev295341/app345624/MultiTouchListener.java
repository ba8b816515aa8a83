package com.mivorio.dev295341.app345624;

public abstract interface MultiTouchListener
{
  /**
   * Receives the tracker holding the current gesture values.
   */
  public abstract boolean onMultiTouch(MultiTouchTracker tracker);
}
