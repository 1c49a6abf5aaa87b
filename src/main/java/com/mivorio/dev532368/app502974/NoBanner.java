/*
 * Banner variant that never shows. It reports itself disabled, has no layout, configures nothing,
 * and its show returns false without touching the parent.
 */
package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoBanner extends SlidingBanner {
	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean isEnabled() {
		return false;
	}

	@Override
	protected final boolean configureView(Activity activity, View view) {
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup parent, SlideDirection direction) {
		return false;
	}
}
