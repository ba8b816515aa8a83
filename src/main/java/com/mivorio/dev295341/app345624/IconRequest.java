package com.mivorio.dev295341.app345624;

/**
 * This is the queued request for the loader.
 */
final class IconRequest
{
	final IconLoader owner;
	public int iconIndex;
	public DrawableCallback callback;
   
	/**
	 * iconIndex is both a position in the icon array and the cache key. A null callback means
	 * delivery is skipped.
	 */
	IconRequest(final IconLoader owner) { this.owner = owner; }
}
