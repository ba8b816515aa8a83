/*
 * Marker interface with no methods or constants.
 */
package com.mivorio.dev295341.app345624;

public interface ItemCallback {
}
