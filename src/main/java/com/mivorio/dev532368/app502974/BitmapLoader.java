package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads asset bitmaps by path on one background thread and delivers them through a Handler made on
 * the constructing thread, which needs a Looper.
 */
public class BitmapLoader {
    final ArrayList requestQueue; // Queue of bitmap loading requests
    WeakReference contextRef; // Reference to the application context
    final BitmapCache bitmapCache; // Cache for loaded bitmaps

    private final BitmapLoaderWorker workerRunnable; // Worker runnable that processes requests
    static final String logTag = BitmapLoader.class.getName(); // Tag for logging
    /**
     * Field initialisers run before the constructor body, so the Handler belongs to the creating
     * thread.
     */
    final Handler uiHandler = new Handler(); // Handler for UI thread callbacks
    private Thread workerThread; // Background thread for loading bitmaps
    private boolean workerRunning; // Set while a worker run is going; guarded by requestQueue

    // Private constructor that initializes the loader with a cache and context
    private BitmapLoader(BitmapCache cache, Context context) {
        this.workerRunnable = new BitmapLoaderWorker(this);
        this.contextRef = null;
        this.workerThread = new Thread(this.workerRunnable);
        this.bitmapCache = cache;
        this.requestQueue = new ArrayList();
        this.contextRef = new WeakReference(context);
    }

    // Factory method to create a BitmapLoader with the default cache
    public static BitmapLoader create(Context context) {
        return new BitmapLoader(new MapBitmapCache(), context);
    }

    // Loads a bitmap from the specified path, returning a cached version if available
    // or queuing a background request if not
    public final BitmapDrawable loadBitmap(String path, BitmapCallback callback) {
        // First check if the bitmap is in the cache
        if (this.bitmapCache.containsBitmap(path)) {
            // The key can be present while its soft reference was cleared. In that case the code
            // falls through to queue a reload.
            Bitmap bitmap = this.bitmapCache.getBitmap(path);
            if (bitmap != null) {
                // This constructor has no Resources, so the drawable uses the bitmap's density
                // rather than the display's.
                return new BitmapDrawable(bitmap);
            }
        }
        
        // If not in cache, queue a request for background loading
        BitmapRequest request = new BitmapRequest(this, path, callback);
        synchronized (this.requestQueue) {
            this.requestQueue.add(request);

            // Start a worker run unless one is going
            if (!this.workerRunning) {
                this.workerRunning = true;
                if (this.workerThread.getState() != Thread.State.NEW) {
                    // A thread cannot restart, so create a new one
                    this.workerThread = new Thread(this.workerRunnable);
                }
                this.workerThread.start();
            }
        }
        
        // A null return means the result will come later through the callback.
        return null;
    }

    // Takes the next request for the worker; once the queue is empty it returns null and ends the
    // run. Both happen under the queue's lock, as the add in loadBitmap does, so a request added
    // while the worker finishes starts a new run instead of waiting in the queue.
    final BitmapRequest nextRequest() {
        synchronized (this.requestQueue) {
            if (this.requestQueue.isEmpty()) {
                this.workerRunning = false;
                return null;
            }
            return (BitmapRequest) this.requestQueue.remove(0);
        }
    }
}
