/*
 * Loads an AdMob interstitial and reports its load, failure and close back to the base helper's
 * hooks.
 */
package com.mivorio.dev532368.app502974;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial helper over the AdMob SDK. With HANDLED_BY_SUBCLASS it runs the callback when
 * AdMob reports the ad opened.
 */
final class AdMobInterstitialHelper extends InterstitialHelperBase {
  private final String adUnitId;
  private InterstitialAd interstitial;

  AdMobInterstitialHelper(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  @Override final void loadAd(Activity activity) {
    // Each load makes a new InterstitialAd on the given activity and replaces any earlier one.
    interstitial = new InterstitialAd(activity);
    interstitial.setAdUnitId(adUnitId);
    // The listener must be set before loadAd below, so that no SDK event arrives unheard.
    interstitial.setAdListener(new AdListener() {
      @Override public void onAdLoaded() {
        adLoaded();
      }

      @Override public void onAdFailedToLoad(int errorCode) {
        adFailed();
      }

      @Override public void onAdOpened() {
        // With any other timing, opening the ad runs nothing here.
        if (timing == CallbackTiming.HANDLED_BY_SUBCLASS) {
          runCallback();
        }
      }

      @Override public void onAdClosed() {
        adClosed();
      }
    });
    interstitial.loadAd(new AdRequest.Builder().build());
  }

  /**
   * Needs loadAd to have run first, since interstitial is set only there.
   */
  @Override final void showAd() {
    interstitial.show();
  }
}
