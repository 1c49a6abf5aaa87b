package com.mivorio.dev532368.app502974;

import android.graphics.drawable.BitmapDrawable;

/**
 * Callback interface for receiving loaded bitmaps asynchronously.
 */
public interface BitmapCallback {
    /**
     * Called when a bitmap has been loaded.
     * 
     * @param drawable The loaded bitmap as a BitmapDrawable
     */
    void onBitmapLoaded(BitmapDrawable drawable);
}
