package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Worker that processes drawable loading requests on a background thread.
 * Handles loading drawables from resources, caching them, and delivering results to callbacks.
 * Reads the owning DrawableLoader's fields directly.
 */
final class DrawableLoaderWorker implements Runnable {
    /** Reference to the owning DrawableLoader instance */
    final DrawableLoader owner;

    /**
     * Creates a new DrawableLoaderWorker.
     * 
     * @param owner The DrawableLoader that owns this worker
     */
    DrawableLoaderWorker(DrawableLoader owner) {
        this.owner = owner;
    }

    /**
     * Processes loading requests until the queue is empty.
     * Loads drawables from resources or cache and delivers them to callbacks on the UI thread.
     */
    @Override
    public final void run() {
        // The lock is on this worker, so two threads running it process the queue one at a time.
        // Adding to the list and taking from it go through the owner, under the list's own lock.
        synchronized(this) {
            DrawableRequest req;
            // Get the next request from the queue until it is empty
            while((req = this.owner.nextRequest()) != null) {
                if (req != null) {
                    // Check if drawable is already in cache
                    if (this.owner.cache.containsDrawable(req.resourceId) && this.owner.cache.getDrawable(req.resourceId) != null) {
                        // Deliver cached drawable on UI thread
                        this.owner.uiHandler.post(new CachedDrawableDelivery(this, req));
                    } else {
                        // Need to load the drawable from resources
                        Drawable drawable = null;
                        Context context = null;
                        if (this.owner.contextRef != null) {
                            context = (Context)this.owner.contextRef.get();
                        }
    
                        TypedArray icons = null;
                        if (this.owner.typedArrayRef != null) {
                            icons = (TypedArray)this.owner.typedArrayRef.get();
                        }
    
                        // Reload icons if the TypedArray is gone but the context is available
                        if (icons == null && context != null) {
                            // This obtains the TypedArray again after its weak reference was
                            // cleared. If the context is gone too, the request is dropped without
                            // a callback.
                            this.owner.reloadIcons(context.getResources());
                            icons = null;
                            if (this.owner.typedArrayRef != null) {
                                icons = (TypedArray)this.owner.typedArrayRef.get();
                            }
                        }
    
                        // Load the drawable if we have all the resources
                        if (context != null && icons != null && req != null && req.resourceId >= 0 && req.resourceId < 16777215 && req.resourceId < icons.length()) {
                            try {
                                // A missing resource leaves drawable null, and then no callback is
                                // posted.
                                drawable = icons.getDrawable(req.resourceId);
                            } catch (Resources.NotFoundException ignored) {
                                // drawable remains null if resource not found
                            }
    
                            // If drawable was loaded successfully, cache it and deliver to callback
                            if (drawable != null) {
                                this.owner.cache.putDrawable(req.resourceId, drawable);
                                this.owner.uiHandler.post(new DrawableDelivery(this, req, drawable));
                            }
                        }
                    }
                }
            }
    
        }
    }
}
