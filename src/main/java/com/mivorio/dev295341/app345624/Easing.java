/*
 * Cubic ease-out: at half the duration it returns 0.875 of change, and at the full duration all of
 * it.
 */
package com.mivorio.dev295341.app345624;

public final class Easing
{
  public static float easeOutCubic(float elapsed, float change, float duration)
  {
    float t = elapsed / duration - 1.0F;
    return change * (1.0F + t * (t * t));
  }
}
