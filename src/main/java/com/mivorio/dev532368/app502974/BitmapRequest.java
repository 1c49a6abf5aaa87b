package com.mivorio.dev532368.app502974;

/**
 * Represents a request to load a bitmap from a specific path.
 * Contains the path and the callback to be notified when loading is complete.
 */
final class BitmapRequest {
    /** Reference to the BitmapLoader that owns this request */
    final BitmapLoader loader;
    /** Path to the bitmap asset */
    final String path;
    /** Callback to be notified when the bitmap is loaded */
    final BitmapCallback callback;

    /**
     * Creates a new BitmapRequest.
     * 
     * @param loader The BitmapLoader that will handle this request
     * @param path The path to the bitmap asset
     * @param callback The callback to be notified when the bitmap is loaded
     */
    public BitmapRequest(BitmapLoader loader, String path, BitmapCallback callback) {
        // The path is relative to the app's assets, as opened by the worker.
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }
}
