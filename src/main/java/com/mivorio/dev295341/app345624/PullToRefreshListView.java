package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListView that refreshes when pulled down from its top.
 */
public class PullToRefreshListView extends PullToRefreshBase {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final View createRefreshableView(Context context, AttributeSet attrs) {
		return new InternalListView(this, context, attrs);
	}

	public final ListView getListView() {
		return (ListView) refreshableView;
	}

	@Override
	protected final boolean isReadyForPull() {
		ListView list = getListView();
		return list.getFirstVisiblePosition() == 0 && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= 0);
	}

	/**
	 * Places the empty view below the header, where it takes the list's place while the list is
	 * empty.
	 */
	public final void setEmptyView(View emptyView) {
		if (emptyView.getParent() != null) {
			((ViewGroup) emptyView.getParent()).removeView(emptyView);
		}
		addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		((InternalListView) refreshableView).setEmptyViewInternal(emptyView);
	}
}
