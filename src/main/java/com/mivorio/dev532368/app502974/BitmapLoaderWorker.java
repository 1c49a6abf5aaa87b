package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Worker that processes bitmap loading requests on a background thread.
 * Handles loading bitmaps from assets, caching them, and delivering results to callbacks.
 */
final class BitmapLoaderWorker implements Runnable {
    /** Reference to the owning BitmapLoader instance */
    final BitmapLoader loader;

    /**
     * Creates a new BitmapLoaderWorker.
     * 
     * @param loader The BitmapLoader that owns this worker
     */
    BitmapLoaderWorker(BitmapLoader loader) {
        this.loader = loader;
    }

    /**
     * Processes loading requests until the queue is empty.
     * Loads bitmaps from assets or cache and delivers them to callbacks on the UI thread.
     */
    @Override
    public final void run() {
        // The lock is on this worker. It only serialises runs of the same worker.
        synchronized (this) {
            while (true) {
                // Get the next request from the queue
                BitmapRequest req = this.loader.nextRequest();
                // An empty queue ends the run.
                if (req == null) {
                    return;
                }

                // Check if bitmap is already in cache
                if (this.loader.bitmapCache.containsBitmap(req.path) && this.loader.bitmapCache.getBitmap(req.path) != null) {
                    // Deliver cached bitmap on UI thread
                    this.loader.uiHandler.post(new CachedBitmapDelivery(this, req));
                } else {
                    Context context = null;
                    if (this.loader.contextRef != null) {
                        context = (Context) this.loader.contextRef.get();
                    }

                    // If the context was collected, the request is dropped with no callback.
                    if (context != null) {
                        try {
                            // The asset stream is closed in finally, even if decoding throws.
                            InputStream bitmapIS = context
                                    .getResources().getAssets().open(req.path);
                            try {
                                // Load bitmap from input stream
                                Bitmap bitmap = ImageSampler.decodeSampled(bitmapIS);
                                
                                // A failed decode posts nothing, and the failure is not cached, so
                                // a later request retries it.
                                if (bitmap != null) {
                                    // Cache the bitmap for future use
                                    this.loader.bitmapCache.putBitmap(req.path, bitmap);
                                    // Create drawable and deliver to callback on UI thread
                                    BitmapDrawable drawable = new BitmapDrawable(
                                            context.getResources(), bitmap);
                                    this.loader.uiHandler.post(new BitmapDelivery(
                                            this, req, drawable));
                                }
                            } finally {
                                bitmapIS.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
    }
}
