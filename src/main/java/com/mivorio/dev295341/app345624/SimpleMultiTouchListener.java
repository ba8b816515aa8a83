/*
 * Default listener that accepts every move, so the tracker takes a new baseline on each event.
 */
package com.mivorio.dev295341.app345624;

public class SimpleMultiTouchListener
  implements MultiTouchListener
{
  @Override
  public boolean onMultiTouch(MultiTouchTracker tracker)
  {
    return true;
  }
}
