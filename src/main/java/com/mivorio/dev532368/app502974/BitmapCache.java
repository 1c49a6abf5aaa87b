package com.mivorio.dev532368.app502974;

import android.graphics.Bitmap;

/**
 * Interface defining operations for a bitmap cache.
 */
public interface BitmapCache {
    /**
     * Retrieves a bitmap from the cache using the given path as the key.
     * 
     * @param path The path/key used to identify the bitmap
     * @return The cached Bitmap, or null if not found
     */
    Bitmap getBitmap(String path);
    
    /**
     * Stores a bitmap in the cache with the given path as the key.
     * 
     * @param path The path/key used to identify the bitmap
     * @param bitmap The Bitmap to store in the cache
     */
    void putBitmap(String path, Bitmap bitmap);
    
    /**
     * Checks if a bitmap is in the cache.
     * 
     * @param path The path/key used to identify the bitmap
     * @return true if the bitmap is in the cache, false otherwise
     */
    boolean containsBitmap(String path);
}
