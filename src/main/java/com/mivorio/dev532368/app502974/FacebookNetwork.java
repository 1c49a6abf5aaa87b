/*
 * An ad network that is turned off: it reports itself disabled, builds no view, shows no banner
 * and has layout id 0.
 */
package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class FacebookNetwork extends SlidingBanner {
	@Override
	protected final boolean isEnabled() {
		return false;
	}

	@Override
	protected final boolean configureView(Activity activity, View banner) {
		return false;
	}

	/**
	 * Returns false at once, so nothing is added to the content.
	 */
	@Override
	public final boolean show(Activity activity, ViewGroup content,
			SlideDirection direction) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}
}
