package com.mivorio.dev295341.app345624;

/**
 * Maps each Direction ordinal to a case number 1 to 3; entries left at 0 match no case.
 */
final class DirectionSwitchMap
{
  static final int[] $SwitchMap$com$mivorio$dev295341$app345624$Direction = new int[Direction.values().length];

  static
  {
    try
    {
      // Each entry is set in its own try, so a constant missing at run time skips only that entry.
      $SwitchMap$com$mivorio$dev295341$app345624$Direction[Direction.DOWN.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$mivorio$dev295341$app345624$Direction[Direction.UP.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$mivorio$dev295341$app345624$Direction[Direction.NONE.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
  }
}
