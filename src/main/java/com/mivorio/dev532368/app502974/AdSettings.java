/*
 * Two shared counters that start at zero, and an ads-disabled check that always returns false.
 */
package com.mivorio.dev532368.app502974;

public final class AdSettings {
    public static int adRequestCount;
    public static int adLoadCount;
    
    static {
        AdSettings.adRequestCount = 0;
        AdSettings.adLoadCount = 0;
    }

    public static boolean isAdsDisabled() {
        return false;
    }
}
