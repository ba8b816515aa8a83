package com.mivorio.dev295341.app345624;

/**
 * Placeholder handle that does nothing.
 */
public final class NoopHandle
{
	/**
	 * Package-private, so the shared instance comes from NoopHandleHolder.
	 */
	NoopHandle() { }
}
