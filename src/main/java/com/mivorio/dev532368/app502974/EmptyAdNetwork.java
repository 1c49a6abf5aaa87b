package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Empty ad network implementation that serves as a no-op placeholder.
 * This network returns an invalid layout ID and never shows any ads.
 */
public final class EmptyAdNetwork extends SlidingBanner {
    /**
     * Always returns false.
     */
    @Override
    protected final boolean isEnabled() {
        // Reports the network as disabled. Every other override also refuses work, so this network
        // never displays anything.
        return false;
    }

    /**
     * Never configures any view since this is a placeholder network.
     * 
     * @return Always returns false
     */
    @Override
    protected final boolean configureView(Activity activity, View view) {
        return false;
    }

    /**
     * Never shows any ad since this is a placeholder network.
     * 
     * @return Always returns false
     */
    @Override
    public final boolean show(Activity activity, ViewGroup adContainer, SlideDirection slideDirection) {
        return false;
    }

    /**
     * Returns an invalid layout ID (0) since no ad view is needed.
     * 
     * @return Always returns 0
     */
    @Override
    protected final int getLayoutId() {
        // The value 0 is never a valid resource id, so a lookup with it finds no container view.
        return 0;
    }
}
