/*
 * Ad panel used when there are no ads. Every override returns null, false or 0, so showIn never
 * adds a view and always reports false.
 */
package com.mivorio.dev295341.app345624;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A panel to show if no ads.
 */
public final class NullAdPanel extends AdPanel 
{

	@Override
	public View createView(LayoutInflater inflater)
	{
		return null;
	}

	@Override
	protected boolean isAvailable()
	{
		return false;
	}

	@Override
	public boolean showIn(Activity act, ViewGroup parent, Direction dir)
	{
		return false;
	}

	@Override
	protected boolean setupView(View v) 
	{
		return false;
	}

	@Override
	protected int getLayoutId() 
	{
		return 0;
	}

}
