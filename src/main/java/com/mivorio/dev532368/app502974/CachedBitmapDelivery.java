package com.mivorio.dev532368.app502974;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Runnable that delivers a cached bitmap to a callback on the UI thread.
 * Used when the requested bitmap is already in the cache.
 */
final class CachedBitmapDelivery implements Runnable {
    /** The worker that created this delivery */
    final BitmapLoaderWorker worker;
    /** The original bitmap request */
    final BitmapRequest request;

    /**
     * Creates a new CachedBitmapDelivery runnable.
     * 
     * @param worker The worker that created this delivery
     * @param request The original bitmap request
     */
    CachedBitmapDelivery(BitmapLoaderWorker worker, BitmapRequest request) {
        this.worker = worker;
        this.request = request;
    }

    /**
     * Delivers the cached bitmap to the callback if one exists.
     * This method is called on the UI thread.
     */
    @Override
    public final void run() {
        if (this.request.callback != null) {
            // The cache is read again at delivery. If the bitmap was collected since the check,
            // nothing is delivered.
            Bitmap bitmap = this.worker.loader.bitmapCache
                    .getBitmap(this.request.path);
            if (bitmap != null) {
                this.request.callback.onBitmapLoaded(new BitmapDrawable(
                        bitmap));
            }
        }
    }
}
