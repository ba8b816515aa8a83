/*
 * Three values: NONE, LEFT and RIGHT.
 */
package com.mivorio.dev295341.app345624;

enum Side
{
  NONE, LEFT, RIGHT;
}
