/*
 * Stand-in for the AdMob SDK class of this name (com.google.android.gms.ads), which no package
 * registry serves here. It only lets the app compile and run; it shows no real ads.
 */
package com.google.android.gms.ads;

/**
 * Receives the events of a banner or interstitial; every method does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
