package com.mivorio.dev532368.app502974;

import android.graphics.drawable.Drawable;

/**
 * Callback interface for receiving loaded drawables asynchronously.
 */
public interface DrawableCallback {
    /**
     * Called when a drawable has been loaded.
     * 
     * @param drawable The loaded drawable
     */
    void onDrawableLoaded(Drawable drawable);
}
