package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout with a PullToRefreshHeader above the refreshable view. The header sits above
 * the top edge; dragging down while the view is at its top scrolls it into sight, and releasing it
 * once it is wholly out asks the RefreshListener to refresh.
 */
public abstract class PullToRefreshBase extends LinearLayout {
	private static final int PULL_TO_REFRESH = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;

	final View refreshableView;
	private final PullToRefreshHeader header;
	private final Handler handler = new Handler();
	private final int touchSlop;
	final int headerHeight;
	private int state = PULL_TO_REFRESH;
	private float initialMotionY;
	private boolean isBeingDragged = false;
	private HeaderScroller headerScroller;
	private RefreshListener refreshListener;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
				context.getString(R.string.pull_to_refresh_pull_label), context.getString(R.string.pull_to_refresh_refreshing_label));
		header.showPullState();
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = header.getMeasuredHeight();
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The negative padding hides the header above the top edge until it is scrolled in.
		setPadding(0, -headerHeight, 0, 0);

		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * Whether the refreshable view shows its top, so that a drag down pulls the header.
	 */
	protected abstract boolean isReadyForPull();

	public final void setOnRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	public final void onRefreshComplete() {
		state = PULL_TO_REFRESH;
		header.showPullState();
		smoothScrollTo(0);
	}

	final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	private void smoothScrollTo(int y) {
		if (headerScroller != null) {
			headerScroller.stop();
		}
		headerScroller = new HeaderScroller(this, handler, getScrollY(), y);
		handler.post(headerScroller);
	}

	/**
	 * A drag starts when the view is ready for a pull and the pointer has moved down past the
	 * touch slop; there is none while refreshing.
	 */
	private boolean startsDrag(MotionEvent event) {
		if (state != REFRESHING && event.getAction() == MotionEvent.ACTION_DOWN) {
			initialMotionY = event.getY();
			isBeingDragged = false;
		} else if (state != REFRESHING && event.getAction() == MotionEvent.ACTION_MOVE && !isBeingDragged) {
			isBeingDragged = isReadyForPull() && event.getY() - initialMotionY > touchSlop;
		}
		return isBeingDragged;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		return startsDrag(event);
	}

	/**
	 * Gets the events once a drag has started, and the whole gesture when no child takes it.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startsDrag(event);
			return state != REFRESHING && isReadyForPull();
		}
		if (!isBeingDragged && !startsDrag(event)) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int scroll = Math.round(Math.min(initialMotionY - event.getY(), 0));
			setHeaderScroll(scroll);
			if (state == PULL_TO_REFRESH && -scroll > headerHeight) {
				state = RELEASE_TO_REFRESH;
				header.showReleaseState();
			} else if (state == RELEASE_TO_REFRESH && -scroll <= headerHeight) {
				state = PULL_TO_REFRESH;
				header.showPullingBackState();
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			isBeingDragged = false;
			if (state == RELEASE_TO_REFRESH) {
				state = REFRESHING;
				header.showRefreshingState();
				smoothScrollTo(-headerHeight);
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			} else {
				smoothScrollTo(0);
			}
		}
		return true;
	}
}
