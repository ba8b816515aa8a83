package com.mivorio.dev295341.app345624;

/**
 * Listener type of AdPanel's listener field; it declares no methods.
 */
public interface AdPanelListener {
}
