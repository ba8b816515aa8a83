/*
 * Ad panel that is never available and shows nothing. Its layout id is 0, createView returns null,
 * and setupView and showIn both return false, so callers get no view and a failed show.
 */
package com.mivorio.dev295341.app345624;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NullFooter extends AdPanel {
	@Override
	protected final boolean isAvailable() {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean setupView(View v) {
		return false;
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		return null;
	}

	@Override
	public final boolean showIn(Activity activity, ViewGroup adContainer, Direction adPosition) {
		return false;
	}
}
