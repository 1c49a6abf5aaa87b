package com.mivorio.dev532368.app502974;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Implementation of BitmapCache that uses a HashMap with SoftReferences.
 * Soft references allow bitmaps to be garbage collected when memory is low.
 */
public final class MapBitmapCache implements BitmapCache {
    // Map that stores soft references to bitmaps
    private final HashMap bitmapMap = new HashMap();

    /**
     * Retrieves a bitmap from the map cache.
     * The path must be present in the cache.
     * 
     * @param path The path/key used to identify the bitmap
     * @return The cached Bitmap, or null if it was collected by GC
     */
    @Override
    public final Bitmap getBitmap(String path) {
        // The path must already be a key. An absent key throws NullPointerException, so callers
        // check containsBitmap first. The result is null if the bitmap was collected.
        return (Bitmap)((SoftReference)this.bitmapMap.get(path)).get();
    }

    /**
     * Stores a bitmap in the map cache using a SoftReference.
     * 
     * @param path The path/key used to identify the bitmap
     * @param bitmap The Bitmap to store in the cache
     */
    @Override
    public final void putBitmap(String path, Bitmap bitmap) {
        // Entries are never removed. A cleared reference leaves its key behind, so containsBitmap
        // stays true for it.
        this.bitmapMap.put(path, new SoftReference(bitmap));
    }

    /**
     * Checks if a bitmap is in the map cache.
     * 
     * @param path The path/key used to identify the bitmap
     * @return true if the bitmap is in the cache, false otherwise
     */
    @Override
    public final boolean containsBitmap(String path) {
        return this.bitmapMap.containsKey(path);
    }
}
