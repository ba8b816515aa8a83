/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.mivorio.dev295341.app345624;

public interface Marker
{
}
