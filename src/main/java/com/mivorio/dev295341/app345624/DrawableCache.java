/*
 * Integer-keyed store of drawables; IconLoaderRunnable checks it before loading and fills it after
 * a load.
 */
package com.mivorio.dev295341.app345624;

import android.graphics.drawable.Drawable;

/**
 * Interface describing a drawable cache.
 */
public interface DrawableCache 
{
	Drawable getDrawable(final int drawableId);
	void putDrawable(final int drawableId, final Drawable drawable);
	boolean contains(final int drawableId);
}
