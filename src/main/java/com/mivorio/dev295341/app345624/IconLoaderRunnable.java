/*
 * Drains the owner's request queue in order while holding its own lock, the same lock
 * IconLoader.recycleIcons takes. A request whose icon is already cached is answered through
 * CachedDeliveryRunnable. Otherwise the icon is read from the TypedArray, cached, and delivered
 * through DrawableDeliveryRunnable; both runnables are posted to the owner's handler. A request
 * that fails gets no callback.
 */
package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * This is the implementation of the helper Runnable.
 */
final class IconLoaderRunnable implements Runnable
{
	final IconLoader owner;
	 
	IconLoaderRunnable(final IconLoader owner) { this.owner = owner; }
 
	@Override
	public void run() 
	{	
		synchronized (this) 
		{
			while (owner.queue.size() > 0) 
			{
				final IconRequest currentRequest = (IconRequest) owner.queue.remove(0);
				
				if (currentRequest != null) 
				{
					if ( owner.cache.contains(currentRequest.iconIndex) && (null != owner.cache.getDrawable(currentRequest.iconIndex)) )
					{
						// Cache hit.
						owner.handler.post(new CachedDeliveryRunnable(this, currentRequest));
					}
					else
					{
						Context context = null;
						if ( null != owner.contextRef )
						{ 
							context = (Context)owner.contextRef.get();
						}
						TypedArray icons = null;
						if ( null != owner.iconsRef )
						{
							icons = (TypedArray)owner.iconsRef.get(); 
						}
						// iconsRef is null after recycleIcons, or its array has been collected; a
						// live context lets the array be rebuilt.
						if ( (null == icons) && (null != context) )
						{
							owner.reloadIcons(context.getResources());
							if ( null != owner.iconsRef )
							{
								icons = (TypedArray)owner.iconsRef.get();
							}
						}
						
						// Out-of-range indices are dropped without a callback: with five icons,
						// index 5 or -1 is skipped.
						if ( (null != context) && (null != icons) && (null != currentRequest) 
								&& (currentRequest.iconIndex >= 0) 
								&& (currentRequest.iconIndex < 0x00ffffff)
								&& (currentRequest.iconIndex < icons.length()) )
						{
							try
							{
								Drawable icon = icons.getDrawable(currentRequest.iconIndex);
								if ( null != icon )
								{
									owner.cache.putDrawable(currentRequest.iconIndex, icon);
									owner.handler.post( new DrawableDeliveryRunnable(this, currentRequest, icon) );
								}
							}
							catch (Resources.NotFoundException ex)
							{
								// Don't do anything and continue on.
								// Could get an invalid index, or an invalid drawable in the list.
							}
						}
					}
				}
			}
		}
	}
}
