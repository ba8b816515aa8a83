package com.mivorio.dev295341.app345624;

public abstract interface OnScaleListener
{
  /**
   * Receives the scale since the last accepted step and the focus between the two pointers.
   */
  public abstract boolean onScale(float scaleFactor, float focusX, float focusY);
}
