/*
 * Inflates pull_to_refresh_header into this FrameLayout and switches its label, arrow and spinner
 * between states. Pull shows the arrow and hides the spinner, and release flips the arrow up.
 * Pulling back flips it down, and refreshing hides the arrow and shows the spinner. The label
 * setters only store text, which appears at the next state change.
 */
package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header view for pull to refresh.
 */
public final class PullToRefreshHeader extends FrameLayout { 
	private String pullLabel;
	private String refreshingLabel;
	private String releaseLabel;
	private final ProgressBar progressBar;
	private final ImageView arrowImage;
	private final TextView headerText;
	private final Animation flipUpAnimation;
	private final Animation flipDownAnimation;

	/**
	 * A direction of 2 selects the up arrow; any other value gets the down arrow.
	 */
	public PullToRefreshHeader(Context context, int direction, String releaseLabel, String pullLabel, String refreshingLabel) {
		super(context);

		ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
		headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

		final LinearInterpolator interpolator = new LinearInterpolator();
		// Rotates the arrow 180 degrees about its centre over 150 ms at constant speed.
		// setFillAfter keeps it in the flipped pose once the animation ends.
		flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(interpolator);
		flipUpAnimation.setDuration(150);
		flipUpAnimation.setFillAfter(true);
		flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(interpolator);
		flipDownAnimation.setDuration(150);
		flipDownAnimation.setFillAfter(true);
		
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;
		this.releaseLabel = releaseLabel;

		switch(direction) {
		case 2:
			arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
			break;
		default:
			arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
			break;
		}
	}
	
	public final void showPullState() {
		headerText.setText(pullLabel);
		// Makes the arrow visible again after refreshing has hidden it. It does not clear a
		// running flip, so an arrow that was flipped up stays that way.
		arrowImage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	
	public final void showReleaseState() {
		headerText.setText(releaseLabel);
		// Clearing first drops any held rotation, so each flip starts from a clean state and flips
		// never stack.
		arrowImage.clearAnimation();
		arrowImage.startAnimation(flipUpAnimation);
	}

	public final void showRefreshingState() {
		headerText.setText(refreshingLabel);
		arrowImage.clearAnimation();
		// INVISIBLE rather than GONE keeps the arrow's space, so the label does not shift while
		// the spinner is shown.
		arrowImage.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public final void showPullingBackState() {
		headerText.setText(pullLabel);
		arrowImage.clearAnimation();
		arrowImage.startAnimation(flipDownAnimation);
	}
		
	public final void setPullLabel(String pullLabel) {
		this.pullLabel = pullLabel;
	}

	public final void setRefreshingLabel(String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	public final void setReleaseLabel(String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}
	
	public final void setTextColor(int color) {
		headerText.setTextColor(color);
	}
}
