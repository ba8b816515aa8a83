/*
 * One-shot layout listener that gives the dashboard grid three columns when it is wider than 1000
 * pixels, otherwise two; a 1080-pixel grid gets 3 and a 720-pixel grid gets 2.
 */
package com.mivorio.dev295341.app345624;

final class GridColumnsLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener 
{
	final MivorioDashboardActivity activity; 
	
	GridColumnsLayoutListener(final MivorioDashboardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onGlobalLayout()
	{
		final android.widget.GridView gridView = (android.widget.GridView) activity.findViewById(R.id.gridview);
		
		// If the grid is not found, the listener stays registered and tries again on the next
		// layout.
		if ( null != gridView )
		{
			gridView.getViewTreeObserver().removeGlobalOnLayoutListener( this );

			if ( gridView.getWidth() > 1000 )
			{
				gridView.setNumColumns(3);
			}
			else
			{
				gridView.setNumColumns(2);
			}
		}
	}
}
