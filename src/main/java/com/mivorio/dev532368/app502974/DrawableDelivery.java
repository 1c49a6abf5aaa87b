package com.mivorio.dev532368.app502974;

import android.graphics.drawable.Drawable;

/**
 * Runnable that delivers a newly loaded drawable to a callback on the UI thread.
 * Used after a drawable has been freshly loaded from resources and added to the cache.
 */
final class DrawableDelivery implements Runnable {
    /** The worker that created this delivery */
    final DrawableLoaderWorker worker;
    /** The original drawable request */
    final DrawableRequest request;
    /** The newly loaded drawable to deliver */
    final Drawable drawable;

    /**
     * Creates a new DrawableDelivery runnable.
     * 
     * @param worker The worker that created this delivery
     * @param request The original drawable request
     * @param drawable The newly loaded drawable to deliver
     */
    DrawableDelivery(DrawableLoaderWorker worker, DrawableRequest request, Drawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    /**
     * Delivers the loaded drawable to the callback if one exists.
     * This method is called on the UI thread.
     */
    @Override
    public final void run() {
        // This runs on the handler's thread. A request with no callback is dropped.
        if (this.request.callback != null) {
            this.request.callback.onDrawableLoaded(this.drawable);
        }
    }
}
