/*
 * Callback interface whose only method, onRefresh, takes no arguments and returns nothing.
 */
package com.mivorio.dev295341.app345624;

public interface RefreshListener {
	void onRefresh();
}
