/*
 * Stand-in for the AdMob SDK class of this name (com.google.android.gms.ads), which no package
 * registry serves here. It only lets the app compile and run; it shows no real ads.
 */
package com.google.android.gms.ads;

/**
 * An ad request; the stand-in carries nothing.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
