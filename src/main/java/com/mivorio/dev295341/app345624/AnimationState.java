/*
 * Two static counters, lastFrame and frameCount, readable and writable from anywhere in the
 * package.
 */
package com.mivorio.dev295341.app345624;

public final class AnimationState
{
  static int lastFrame;
  static int frameCount;
}
