/*
 * Maps each Direction ordinal to a fixed case number: DOWN 1, UP 2, NONE 3, and 0 for any other
 * constant. Each catch skips a constant that is absent at runtime.
 */
package com.mivorio.dev295341.app345624;

final class DirectionSwitchMap
{
  static final int[] caseByOrdinal = new int[Direction.values().length];

  static
  {
    try
    {
      caseByOrdinal[Direction.DOWN.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      caseByOrdinal[Direction.UP.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      caseByOrdinal[Direction.NONE.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
  }
}
