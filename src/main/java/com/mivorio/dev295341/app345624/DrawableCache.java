package com.mivorio.dev295341.app345624;

import android.graphics.drawable.Drawable;

/**
 * Interface describing a drawable cache.
 */
public interface DrawableCache 
{
	/**
	 * Keys are drawable ids. This may return null even when contains is true, so callers check
	 * both.
	 */
	public abstract Drawable getDrawable(final int drawableId);
	public abstract void putDrawable(final int drawableId, final Drawable drawable);
	public abstract boolean contains(final int drawableId);
}
