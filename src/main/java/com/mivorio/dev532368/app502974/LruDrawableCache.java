package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/**
 * Implementation of DrawableCache that uses an LRU (Least Recently Used) cache strategy.
 * This cache evicts the least recently accessed items when the cache is full.
 */
public final class LruDrawableCache implements DrawableCache {
    private final LruCache lruCache; // LRU cache implementation
    private WeakReference contextRef; // Weak reference to the context

    /**
     * Creates a new LruDrawableCache sized for the given context.
     * 
     * @param context The application context
     */
    public LruDrawableCache(Context context) {
        this.contextRef = null;
        // The cache is sized from the context by Picasso's LruCache. Keys are resource ids turned
        // into decimal strings.
        this.lruCache = new LruCache(context);
        this.contextRef = new WeakReference(context);
    }

    /**
     * Retrieves a drawable from the cache.
     * 
     * @param resId The resource ID of the drawable
     * @return The cached drawable, or null if not found or if resources unavailable
     */
    @Override
    public final Drawable getDrawable(int resId) {
        // Each hit returns a new BitmapDrawable wrapping the shared bitmap, so callers do not
        // share drawable state.
        Bitmap bitmap = this.lruCache.get(Integer.toString(resId));
        Context context = null;
        Resources resources = null;
        if (this.contextRef != null) {
            context = (Context)this.contextRef.get();
            if (context != null) {
                resources = context.getResources();
            }
        }

        // Convert the bitmap to a Drawable if both are available
        return bitmap != null && resources != null ? new BitmapDrawable(resources, bitmap) : null;
    }

    /**
     * Stores a drawable in the cache.
     * If the drawable is already a BitmapDrawable, its bitmap is used directly.
     * Otherwise, the drawable is drawn onto a new bitmap which is then cached.
     * 
     * @param resId The resource ID used as the cache key
     * @param drawable The drawable to cache
     */
    @Override
    public final void putDrawable(int resId, Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            // Use existing bitmap if available
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        } else {
            // Create a new bitmap and draw the drawable onto it
            int width = drawable.getIntrinsicWidth();
            // A drawable with no intrinsic size, such as a colour, reports -1. It is clamped to
            // 1x1 because createBitmap rejects zero or negative sizes.
            if (width <= 0) {
                width = 1; // Ensure minimum size of 1 pixel
            }

            int height = drawable.getIntrinsicHeight();
            if (height <= 0) {
                height = 1; // Ensure minimum size of 1 pixel
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds are set to the full canvas so the drawable fills the bitmap it is drawn into.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        if (bitmap != null) {
            this.lruCache.set(Integer.toString(resId), bitmap);
        }
    }

    /**
     * Checks if a drawable is in the cache.
     * 
     * @param resId The resource ID to check
     * @return true if the drawable is cached, false otherwise
     */
    @Override
    public final boolean containsDrawable(int resId) {
        // This reads through the LRU, so the check itself also marks the entry as recently used.
        return this.lruCache.get(Integer.toString(resId)) != null;
    }
}
