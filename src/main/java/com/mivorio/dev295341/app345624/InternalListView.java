/*
 * Adds nothing to ListView's drawing or scrolling; it redirects setEmptyView to the owning
 * PullToRefreshListView. setEmptyViewInternal still reaches ListView's own implementation, and
 * getContextMenuInfo is widened to public.
 */
package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

/**
 * List view that forwards setEmptyView to its owner; setEmptyViewInternal is the route to
 * ListView's own setEmptyView.
 */
final class InternalListView extends ListView implements ViewClickListener {
	final PullToRefreshListView owner;

	public InternalListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.owner = owner;
	}

	@Override
	public final void setEmptyViewInternal(View emptyView) {
		super.setEmptyView(emptyView);
	}

	@Override
	public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}
	
	@Override
	public final void setEmptyView(View emptyView) {
		owner.setEmptyView(emptyView);
	}
}
