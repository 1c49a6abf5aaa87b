package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The one entry point the screens use for ads: a banner picked by AdManager2 at the bottom of a
 * screen's content, an interstitial before a new screen opens, and the activity lifecycle passed
 * on to the networks that exist.
 */
public final class AdManager {
    private static final AdManager2 bannerManager = new AdManager2();
    private static final InterstitialSlot interstitialSlot = new AdMobInterstitialSlot(0, "YOUR_ADMOB_AD_UNIT_ID");
    /**
     * Made by prepare and used up by the next runAfterAd.
     */
    private static InterstitialHelperBase interstitial;

    /**
     * Does nothing while an interstitial is already waiting, so repeated calls keep the one made
     * first.
     */
    public static void prepare() {
        if (!AdSettings.isAdsDisabled() && interstitial == null) {
            interstitial = interstitialSlot.createHelper();
        }
    }

    /**
     * Shows the prepared interstitial once it has loaded and runs the runnable when it closes, or
     * when it fails to load. With no interstitial prepared, or ads disabled, the runnable runs at
     * once.
     */
    public static void runAfterAd(Activity activity, Runnable runnable) {
        InterstitialHelperBase helper = interstitial;
        // Cleared before use so each prepared interstitial serves one call; a later call needs a
        // new prepare or its runnable runs at once.
        interstitial = null;
        // If ads were turned off after prepare, the ad is still skipped and the prepared helper is
        // dropped.
        if (helper == null || AdSettings.isAdsDisabled()) {
            runnable.run();
        } else {
            helper.loadAndShow(activity, runnable, CallbackTiming.RUN_ON_CLOSED_OR_FAILED);
        }
    }

    /**
     * Adds the picked network's banner below the content; it slides down out of view later.
     */
    public static void addAdView(Activity activity, LinearLayout layout) {
        if (!AdSettings.isAdsDisabled()) {
            SlidingBanner network = bannerManager.pickNetwork();
            // pickNetwork may give no network; then no banner is added.
            if (network != null) {
                network.show(activity, layout, SlideDirection.DOWN);
            }
        }
    }

    public static void onStart(Activity activity) {
        // AdManager2 is told of the activity at start, not at create.
        AdManager2.onActivityCreated(activity);
        FallbackManager.dispatchStart(activity);
    }

    public static void onResume(Activity activity) {
        AdManager2.onActivityResumed(activity);
        FallbackManager.dispatchResume(activity);
    }

    public static void onPause(Activity activity) {
        AdManager2.onActivityPaused(activity);
    }

    /**
     * No network listens for stop.
     */
    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        FallbackManager.dispatchDestroy(activity);
    }

    /**
     * No network listens for the back key.
     */
    public static void onBackPressed(Activity activity) {
    }
}
