package com.mivorio.dev532368.app502974;

import android.graphics.drawable.Drawable;

/**
 * Runnable that delivers a cached drawable to a callback on the UI thread.
 * Used when the requested drawable is already in the cache.
 */
final class CachedDrawableDelivery implements Runnable {
    /** The worker that created this delivery */
    final DrawableLoaderWorker worker;
    /** The original drawable request */
    final DrawableRequest request;

    /**
     * Creates a new CachedDrawableDelivery runnable.
     * 
     * @param worker The worker that created this delivery
     * @param request The original drawable request
     */
    CachedDrawableDelivery(DrawableLoaderWorker worker, DrawableRequest request) {
        this.worker = worker;
        this.request = request;
    }

    /**
     * Delivers the cached drawable to the callback if one exists.
     * This method is called on the UI thread.
     */
    @Override
    public final void run() {
        if (this.request.callback != null) {
            // The cache is read again at delivery time. If the entry was evicted since the worker
            // checked it, the callback does not fire.
            Drawable drawable = this.worker.owner.cache.getDrawable(this.request.resourceId);
            if (drawable != null) {
                this.request.callback.onDrawableLoaded(drawable);
            }
        }
    }
}
