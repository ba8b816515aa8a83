/*
 * Posted by IconLoaderRunnable after a fresh load. It hands the drawable it carries to the
 * request's callback on the handler's thread, and skips requests that have no callback.
 */
package com.mivorio.dev295341.app345624;

import android.graphics.drawable.Drawable;

// Just used to dispatch the delivery of the icon callback.
final class DrawableDeliveryRunnable implements Runnable
{
	final IconLoaderRunnable loader;
	final IconRequest request;
	final Drawable drawable;

	DrawableDeliveryRunnable(final IconLoaderRunnable loader, final IconRequest request, final Drawable drawable)
	{
		this.loader = loader;
		this.request = request;
		this.drawable = drawable;
	}

	@Override
	public void run()
	{
		if ( null != request.callback )
		{
			request.callback.onDrawableLoaded(drawable);
		}
	}
}
