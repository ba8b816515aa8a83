/*
 * Adapts Picasso's LruCache, which keeps bitmaps under string keys, to DrawableCache. Ids become
 * decimal keys, so 42 becomes "42", and drawables are stored as bitmaps. Each read wraps the
 * bitmap in a new BitmapDrawable using resources from a weakly held context.
 */
package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/**
 * An implementation of a drawable cache, that uses Picasso's LruCache.
 */
public final class LruDrawableCache implements DrawableCache 
{
	private WeakReference contextRef = null;
	private final LruCache cache;
	
	public LruDrawableCache(final Context context)
	{
		cache = new LruCache(context);
		contextRef = new WeakReference(context);
	}

	@Override
	public final Drawable getDrawable(final int drawableId)
	{
		BitmapDrawable drawable = null;
		Bitmap bm = cache.get(Integer.toString(drawableId));
		Context context = null;
		Resources res = null; 
		if (null != contextRef)
		{
			context = (Context)contextRef.get();
			if (null != context) { res = context.getResources(); }
		}
		
		// A cached bitmap still yields null once the context is gone, which is why
		// IconLoaderRunnable checks getDrawable as well as contains.
		if ( (null != bm) && (null != res) )
		{
			drawable = new BitmapDrawable(res, bm);
		}
		
		return drawable;
	}
	
	@Override
	public final void putDrawable(final int drawableId, final Drawable drawable)
	{
		final Bitmap bm;
		if ( drawable instanceof BitmapDrawable )
		{
			bm = ((BitmapDrawable)drawable).getBitmap();
		}
		else
		{
			// A dimension of zero or less, as reported by drawables without an intrinsic size, is
			// clamped to 1; a plain color drawable becomes a 1x1 bitmap.
			final int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
			final int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
			bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bm);
			// This changes the bounds of the caller's drawable as a side effect of drawing it.
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		
		if ( null != bm ) 
		{
			cache.set(Integer.toString(drawableId), bm);
		}
	}


	@Override
	public final boolean contains(int drawableId)
	{	
		return ( cache.get( Integer.toString(drawableId) ) != null );
	}
}
