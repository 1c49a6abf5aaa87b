package com.mivorio.dev532368.app502974;

import android.graphics.drawable.BitmapDrawable;

/**
 * Runnable that delivers a newly loaded bitmap to a callback on the UI thread.
 * Used after a bitmap has been freshly loaded from assets and added to the cache.
 */
final class BitmapDelivery implements Runnable {
    /** The worker that created this delivery */
    final BitmapLoaderWorker worker;
    /** The original bitmap request */
    final BitmapRequest request;
    /** The newly loaded bitmap to deliver */
    final BitmapDrawable drawable;

    /**
     * Creates a new BitmapDelivery runnable.
     * 
     * @param worker The worker that created this delivery
     * @param request The original bitmap request
     * @param drawable The newly loaded bitmap to deliver
     */
    BitmapDelivery(BitmapLoaderWorker worker, BitmapRequest request,
            BitmapDrawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    /**
     * Delivers the loaded bitmap to the callback if one exists.
     * This method is called on the UI thread.
     */
    @Override
    public final void run() {
        // This runs on the handler's thread. A null callback discards the result, which is already
        // cached.
        if (this.request.callback != null) {
            this.request.callback.onBitmapLoaded(this.drawable);
        }
    }
}
