/*
 * Enumerates five image actions: Center, Move, Zoom, Layout and Reset.
 */
package com.mivorio.dev295341.app345624;

public enum ImageAction
{
  Center, Move, Zoom, Layout, Reset;
}
