package com.mivorio.dev295341.app345624;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Helper class that sticks the assigned drawable into the ImageView, but only
 * if the tag hasn't changed while it was loading.
 */
public final class TagCheckedImageTarget implements DrawableCallback
{
	/**
	 * A soft reference, so the ImageView may be collected while loading. The delivery is then
	 * dropped.
	 */
	private final java.lang.ref.SoftReference viewRef; 
	private final int tagId;
	
	public TagCheckedImageTarget(final ImageView imageView, final int tagId) 
	{
		super();
		this.viewRef = new java.lang.ref.SoftReference(imageView);
		this.tagId = tagId;
	}

	@Override
	public void onDrawableLoaded(final Drawable d)
	{
		final ImageView imageView = (ImageView)viewRef.get();
		
		if ( null !=imageView )
		{
			final Object tagObj = imageView.getTag();
			
			// The drawable is set only if the view's tag still equals tagId, so a reused view now
			// showing another item is not overwritten.
			if ( (null != tagObj) && (tagObj instanceof Integer) )
			{
				final Integer tag = (Integer)tagObj;
				
				if ( tag.intValue() == tagId )
				{
					// Clearing the tag makes any later delivery for the same id fail the check
					// above.
					imageView.setTag(null);
					imageView.setImageDrawable(d);
				}
			}
		}
	}

}
