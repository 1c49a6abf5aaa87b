/*
 * Interstitial slot that passes its priority and unit ID up to InterstitialSlot and builds an
 * AdMobInterstitialHelper when asked.
 */
package com.mivorio.dev532368.app502974;

final class AdMobInterstitialSlot extends InterstitialSlot {
  AdMobInterstitialSlot(int priority, String admobUnitId) {
    super(priority, admobUnitId);
  }

  @Override final InterstitialHelperBase createHelper() {
    return new AdMobInterstitialHelper("YOUR_ADMOB_AD_UNIT_ID");
  }
}
