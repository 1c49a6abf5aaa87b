package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The AdMob banner: its layout is an empty frame that gets an AdMob banner view and an ad request.
 * A failed load hands the banner to the config's fallback chain.
 */
public final class AdMobNetwork extends SlidingBanner {
	private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";

	/**
	 * The banner view shown last; pause and resume reach it only from its own activity.
	 */
	private AdView adView;

	@Override
	protected final boolean isEnabled() {
		return true;
	}

	@Override
	protected final boolean configureView(final Activity activity, final View banner) {
		AdView view = new AdView(activity);
		view.setAdSize(AdSize.BANNER);
		view.setAdUnitId(AD_UNIT_ID);
		view.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// The same container is passed on, so the next network in the config's chain can
				// use it.
				config.loadNextFallback(activity, banner);
			}
		});
		((ViewGroup) banner).addView(view, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL));
		// Only the latest view is kept; a banner made for an earlier activity is no longer paused
		// or resumed from here.
		adView = view;
		view.loadAd(new AdRequest.Builder().build());
		return true;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.admob_banner;
	}

	@Override
	protected final void onActivityPaused(Activity activity) {
		// The context check skips a banner that belongs to another activity.
		if (adView != null && adView.getContext() == activity) {
			adView.pause();
		}
	}

	@Override
	protected final void onActivityResumed(Activity activity) {
		if (adView != null && adView.getContext() == activity) {
			adView.resume();
		}
	}
}
