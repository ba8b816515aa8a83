package com.mivorio.dev295341.app345624;

/**
 * Where an ad panel slides away to once shown; NONE keeps it in place.
 */
public enum Direction
{
  DOWN, UP, NONE;
}
