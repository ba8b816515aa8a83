package com.mivorio.dev295341.app345624;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the panel's view (GONE) once its slide animation ends.
 */
final class ViewAnimationListener implements Animation.AnimationListener
{
	final View view;

	ViewAnimationListener(final View view)
	{
		this.view = view;
	}

	@Override
	public void onAnimationStart(final Animation animation) { }

	@Override
	public void onAnimationRepeat(final Animation animation) { }

	@Override
	public void onAnimationEnd(final Animation animation)
	{
		view.setVisibility(View.GONE);
	}
}
