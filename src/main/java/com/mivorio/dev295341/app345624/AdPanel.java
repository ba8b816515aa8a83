/*
 * Base class for ad panels. A subclass supplies the layout, the availability check and the view
 * setup. showIn inflates that layout, appends it to a parent and, for UP or DOWN, schedules a
 * slide-out animation. Availability is checked only in createView, so showIn adds nothing when a
 * subclass reports it unavailable.
 */
package com.mivorio.dev295341.app345624;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base class for handling showing ad packages
 */
public abstract class AdPanel
{
	boolean loaded = false;
	AdPanelListener listener;

	protected abstract boolean isAvailable();
	protected abstract int getLayoutId();
	/**
	 * createView ignores this result and returns the inflated view whatever setupView reports.
	 */
	protected abstract boolean setupView(View v);
	
	protected void onPause(Activity act) { }
	protected void onResume(Activity act) { }
	protected void onDestroy(Activity act) { }
	
	public View createView(LayoutInflater inflater)
	{
		View result = null;
		final int layoutId = getLayoutId();
		
		if ( isAvailable() )
		{
			if ( null != inflater )
			{
				result = inflater.inflate(layoutId, null);
				if (null != result) setupView(result);
			}
			
		}
		
		return result;
	}
	
	public boolean showIn(Activity act, ViewGroup parent, Direction dir)
	{
		boolean result = false;
		
		if ( (null != act) && (null != parent) )
		{
			final android.view.LayoutInflater inflater = act.getLayoutInflater();
			final View view = createView(inflater);
			
			if ( null != view )
			{
				parent.addView(view);
				result = true;
				// result is already true here, so the view stays added whether or not an animation
				// is scheduled. Directions other than UP and DOWN get no animation.
				switch ( dir )
				{
					case DOWN:
					if ( AnimationSettings.isEnabled(act) )
					{
						// A no-argument Handler binds to the calling thread's Looper, so showIn
						// must be called on a thread that has one.
						final android.os.Handler handler = new android.os.Handler();
				        // Moves the view from its place to one full own height below (1.0 relative
				        // to self) over 500 ms, starting slowly and speeding up.
				        final TranslateAnimation anim = new TranslateAnimation(
				                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				                1.0f);
				        anim.setDuration(500);
				        anim.setInterpolator(new AccelerateInterpolator(1.0f));
				        anim.setAnimationListener(new ViewAnimationListener(view));
						// Starts 20000 ms later, and is skipped if the view has been collected or
						// set to GONE by then.
						handler.postDelayed( new AnimationStarter(view, anim), 20000 );
					}
					break;

					case UP:
					if ( AnimationSettings.isEnabled(act) )
					{
						final android.os.Handler handler = new android.os.Handler();
				        final TranslateAnimation anim = new TranslateAnimation(
				                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				                -1.0f);
				        anim.setDuration(500);
				        anim.setInterpolator(new AccelerateInterpolator(1.0f));
				        anim.setAnimationListener(new ViewAnimationListener(view));
						handler.postDelayed( new AnimationStarter(view, anim), 20000 );
					}
					break;
				}
			}
		}
		
		return result;
	}
}
