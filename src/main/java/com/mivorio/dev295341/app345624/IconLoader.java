/*
 * Shared state for background icon loading: the request queue, the drawable cache, and a Handler
 * that delivers results on the thread that built the loader. It also holds weak references to the
 * context and to the icon TypedArray that IconLoaderRunnable reads. Because the array is held
 * weakly it can be collected at any time, and the runnable then rebuilds it through reloadIcons.
 */
package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Class that handles loading menu icons.
 */
public final class IconLoader
{
	final android.os.Handler handler = new android.os.Handler();

	final IconLoaderRunnable loaderRunnable = new IconLoaderRunnable(this);
	final DrawableCache cache;
	final java.util.ArrayList queue;
	java.lang.ref.WeakReference contextRef = null;
	java.lang.ref.WeakReference iconsRef = null;
	Thread loaderThread = new Thread(loaderRunnable);
	
	private int iconArrayId = 0;

	IconLoader(final DrawableCache drawableCache, final Context startupContext)
	{
		this.cache = drawableCache;
		this.queue = new java.util.ArrayList();
		this.iconArrayId = R.array.activity_icons;
		this.contextRef = new java.lang.ref.WeakReference(startupContext);
		final android.content.res.Resources res = startupContext.getResources();
		if (null != res)
		{
			this.iconsRef = new java.lang.ref.WeakReference(res.obtainTypedArray(R.array.activity_icons));
		}
	}
	
	public void recycleIcons()
	{
		// Held against the loader thread, which uses the array under the same lock; the cleared
		// reference makes it obtain a new array.
		synchronized (loaderRunnable)
		{
			if ( null != iconsRef )
			{
				TypedArray icons = (TypedArray)iconsRef.get();
				if ( null != icons )
					icons.recycle();
			}
			iconsRef = null;
		}
	}
	
	public void reloadIcons(final android.content.res.Resources res)
	{
		// When this is called from IconLoaderRunnable, which already holds the runnable's lock,
		// recycleIcons re-enters that lock rather than blocking.
		recycleIcons();
		if (null != res)
		{
			this.iconsRef = new java.lang.ref.WeakReference(res.obtainTypedArray(this.iconArrayId));
		}
	}
}
