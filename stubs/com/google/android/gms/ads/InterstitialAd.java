/*
 * Stand-in for the AdMob SDK class of this name (com.google.android.gms.ads), which no package
 * registry serves here. It only lets the app compile and run; it shows no real ads and uses no
 * network: loadAd reports loaded, and show reports opened and then closed without a screen.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad.
 */
public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdLoaded();
            }
        });
    }

    /**
     * This reports open and close even with nothing loaded, while the SDK then does nothing.
     */
    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdOpened();
                adListener.onAdClosed();
            }
        });
    }
}
