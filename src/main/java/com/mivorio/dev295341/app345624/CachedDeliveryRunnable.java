/*
 * Posted on a cache hit. It re-reads the drawable from the cache when it runs instead of carrying
 * it, so if the entry is no longer available by then, the callback is not called.
 */
package com.mivorio.dev295341.app345624;

import android.graphics.drawable.Drawable;

// Just used to dispatch the delivery of the icon callback.
final class CachedDeliveryRunnable implements Runnable
{
	final IconLoaderRunnable loader;
	final IconRequest request;

	CachedDeliveryRunnable(final IconLoaderRunnable loader, final IconRequest request)
	{
		this.loader = loader;
		this.request = request;
	}

	@Override
	public void run()
	{
		if ( null != request.callback )
		{
			final Drawable cached = loader.owner.cache.getDrawable(request.iconIndex);
			
			if ( null != cached )
			{
				request.callback.onDrawableLoaded(cached);
			}
		}
	}
}
