/*
 * Delayed task posted by AdPanel.showIn that starts an animation on a view. It holds the view
 * weakly so the pending post does not keep it alive, and it does nothing if the view was collected
 * or is GONE.
 */
package com.mivorio.dev295341.app345624;

import android.view.View;

final class AnimationStarter implements Runnable
{
	private final java.lang.ref.WeakReference viewRef;
	private final android.view.animation.Animation animation;

	public AnimationStarter(final View view, final android.view.animation.Animation animation)
	{
		this.viewRef = new java.lang.ref.WeakReference(view);
		this.animation = animation;
	}

	@Override
	public void run()
	{	
		final View theView = (View)viewRef.get();

		if ( (null != theView) && (null != animation) )
		{
			if ( View.GONE != theView.getVisibility() )
			{
				theView.startAnimation(animation);
			}
		}
	}
}
