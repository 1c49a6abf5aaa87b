package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads icons from the activity_000_icons array on a background worker and posts results to the
 * handler's thread. The Handler is created on the constructing thread, so that thread needs a
 * Looper.
 */
public final class DrawableLoader {
    final ArrayList queue; // Queue of drawable requests
    final DrawableCache cache; // Cache for loaded drawables
    WeakReference typedArrayRef; // Reference to the icon resource array
    WeakReference contextRef; // Reference to the context
    private int iconArrayRes; // Resource ID of the icon array
    final DrawableLoaderWorker loaderWorker; // Worker runnable for loading
    final Handler uiHandler;  // Handler for UI thread callbacks
    Thread loaderThread; // Background thread for loading
    private boolean loaderRunning; // Set while a worker run is going; guarded by queue

    // Constructor - Initializes the loader with a cache and context
    DrawableLoader(DrawableCache cache, Context context) {
        this.loaderWorker = new DrawableLoaderWorker(this);
        this.uiHandler = new Handler();
        this.typedArrayRef = null;
        this.contextRef = null;
        this.iconArrayRes = 0;
        this.cache = cache;
        this.queue = new ArrayList();
        // This overwrites the 0 set above. Reloads read the same array.
        this.iconArrayRes = R.array.activity_000_icons;
        this.contextRef = new WeakReference(context);
        Resources resources = context.getResources();
        if (resources != null) {
            // The TypedArray is held weakly. If it is collected, the worker obtains it again
            // through reloadIcons.
            this.typedArrayRef = new WeakReference(resources.obtainTypedArray(R.array.activity_000_icons));
        }

        // A thread is created but not started here.
        this.loaderThread = new Thread(this.loaderWorker);
    }

    // Returns the cached icon at the given position if available,
    // or queues a background request and returns null if not
    public final Drawable getDrawable(int position, DrawableCallback callback) {
        if (this.cache.containsDrawable(position)) {
            Drawable drawable = this.cache.getDrawable(position);
            if (drawable != null) {
                return drawable;
            }
        }

        // If not in cache, queue a request for the worker
        DrawableRequest request = new DrawableRequest(this);
        request.resourceId = position;
        request.callback = callback;
        synchronized (this.queue) {
            this.queue.add(request);

            // Start a worker run unless one is going
            if (!this.loaderRunning) {
                this.loaderRunning = true;
                if (this.loaderThread.getState() != Thread.State.NEW) {
                    // A thread cannot restart, so create a new one
                    this.loaderThread = new Thread(this.loaderWorker);
                }
                this.loaderThread.start();
            }
        }

        // A null return means the result will come later through the callback.
        return null;
    }

    // Takes the next request for the worker; once the queue is empty it returns null and ends the
    // run, under the same lock as the add in getDrawable, so no request is left waiting.
    final DrawableRequest nextRequest() {
        synchronized (this.queue) {
            if (this.queue.isEmpty()) {
                this.loaderRunning = false;
                return null;
            }
            return (DrawableRequest) this.queue.remove(0);
        }
    }

    // Recycles the icon TypedArray
    public final void recycleTypedArray() {
        if (this.typedArrayRef != null) {
            TypedArray icons = (TypedArray)this.typedArrayRef.get();
            if (icons != null) {
                // After recycle the array must not be read. reloadIcons replaces the reference
                // right after this call.
                icons.recycle();
            }
        }
    }

    // Reloads the icons from a resource array
    public final void reloadIcons(Resources resources) {
        this.recycleTypedArray();
        if (resources != null) {
            this.typedArrayRef = new WeakReference(resources.obtainTypedArray(this.iconArrayRes));
        }
    }
}
