/*
 * Base for banners that a subclass inflates, configures and adds to a parent view group. show
 * inflates the subclass layout only when the banner is enabled, lets configureView fill it and
 * adds it to the parent. For the UP or DOWN directions, when animation is allowed, it schedules a
 * 500 ms slide by the banner's own height to start 20 seconds later, with VisibilityOnAnimationEnd
 * as the animation listener. The lifecycle hooks are empty defaults that subclasses may override.
 */
package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlidingBanner {
	boolean shown = false;
	private boolean dismissed = false;
	BannerConfig config;

	public SlidingBanner() {
		super();
	}

	protected abstract boolean configureView(Activity activity, View view);

	protected abstract int getLayoutId();

	protected abstract boolean isEnabled();

	protected void onActivityAttached(Activity activity) {
		return;
	}

	protected void onActivityPaused(Activity activity) {
		return;
	}

	protected void onActivityResumed(Activity activity) {
		return;
	}

	protected void onStart(Activity activity) {
		return;
	}

	protected void onResume(Activity activity) {
		return;
	}

	protected void onDestroy(Activity activity) {
		return;
	}

	public boolean show(final Activity activity, ViewGroup parent,
			final SlideDirection slideDirection) {
		// The result is true only when a banner view was inflated and added. A disabled banner or
		// a null activity or parent gives false.
		boolean result = false;
		if (activity != null && parent != null) {
			final LayoutInflater inflater = activity.getLayoutInflater();
			final int resLayoutId = getLayoutId();
			View banner = null;
			if (isEnabled() && inflater != null) {
				// Inflating without a root means the layout params of the XML root are not applied
				// before addView.
				banner = inflater.inflate(resLayoutId, null);
				if (banner != null) {
					// The return value of configureView is ignored; the banner is added either
					// way.
					configureView(activity, banner);
				}
			}
			if (banner != null) {
				parent.addView(banner);
				if (slideDirection == SlideDirection.UP) {
					if (ActivityUtils.isAnimationAllowed(activity)) {
						final Handler handler = new Handler();
						// Slides from its place upward by its full height: -1 relative to itself
						// on the y axis.
						final TranslateAnimation anim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, -1f);
						anim.setDuration(500);
						anim.setInterpolator(new AccelerateInterpolator(1.0f));

						anim.setAnimationListener(new VisibilityOnAnimationEnd(
								banner));
						
						// The slide starts 20000 ms later on the looper of the thread that called
						// show.
						handler.postDelayed(new AnimationStarter(banner,
								anim), 20000);
					}
				} else if (slideDirection == SlideDirection.DOWN) {
					if (ActivityUtils.isAnimationAllowed(activity)) {
						final Handler handler = new Handler();
						// Same slide as above, but downward by the banner's full height.
						final TranslateAnimation anim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 1f);
						anim.setDuration(500);
						anim.setInterpolator(new AccelerateInterpolator(1.0f));

						anim.setAnimationListener(new VisibilityOnAnimationEnd(
								banner));
						
						handler.postDelayed(new AnimationStarter(banner,
								anim), 20000);
					}
				}
				result = true;
			}
		}
		return result;
	}
}
