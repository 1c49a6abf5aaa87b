package com.mivorio.dev532368.app502974;

import android.graphics.drawable.Drawable;

/**
 * Interface for caching drawables by resource ID.
 */
public interface DrawableCache {
    /**
     * Retrieves a drawable from the cache by resource ID.
     * 
     * @param resId The resource ID of the drawable to retrieve
     * @return The cached drawable, or null if not found in cache
     */
    Drawable getDrawable(int resId);

    /**
     * Stores a drawable in the cache with the specified resource ID.
     * 
     * @param resId The resource ID used as the cache key
     * @param drawable The drawable to cache
     */
    void putDrawable(int resId, Drawable drawable);

    /**
     * Checks if a drawable with the specified resource ID is in the cache.
     * 
     * @param resId The resource ID to check
     * @return true if the drawable is in the cache, false otherwise
     */
    boolean containsDrawable(int resId);
}
