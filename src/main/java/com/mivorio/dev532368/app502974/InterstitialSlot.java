/*
 * Base for interstitial slots: it holds a priority and an ad unit ID, and each subclass supplies
 * the helper.
 */
package com.mivorio.dev532368.app502974;

abstract class InterstitialSlot {
  final int priority;
  final String adUnitId;

  public InterstitialSlot(int priority, String adUnitId) {
    this.priority = priority;
    this.adUnitId = adUnitId;
  }

  abstract InterstitialHelperBase createHelper();
}
