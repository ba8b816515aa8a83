package com.mivorio.dev295341.app345624;

import android.graphics.drawable.Drawable;

/**
 * Interface to receive a drawable when it is loaded.
 */
public interface DrawableCallback 
{
	/**
	 * Called on the IconLoader handler's thread, and only with a non-null drawable.
	 */
	public void onDrawableLoaded(final Drawable d);
}
