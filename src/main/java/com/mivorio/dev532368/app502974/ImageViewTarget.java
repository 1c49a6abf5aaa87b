package com.mivorio.dev532368.app502974;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Implementation of DrawableCallback that sets a loaded drawable to an ImageView.
 * Used to handle asynchronous image loading where the ImageView may have been reused.
 */
public final class ImageViewTarget implements DrawableCallback {
    /** Soft reference to the target ImageView */
    private final SoftReference viewRef;
    /** Expected tag to verify the ImageView hasn't been reused */
    private final int expectedTag;

    /**
     * Creates a new ImageViewTarget.
     * 
     * @param imageView The ImageView to set the drawable on
     * @param tag The expected tag of the ImageView to verify it hasn't been reused
     */
    public ImageViewTarget(ImageView imageView, int tag) {
        // A soft reference lets the ImageView be reclaimed under memory pressure while a load is
        // still pending.
        this.viewRef = new SoftReference(imageView);
        this.expectedTag = tag;
    }

    /**
     * Called when the drawable has been loaded.
     * Checks if the ImageView still exists and has the expected tag before setting the drawable.
     * 
     * @param drawable The loaded drawable to display
     */
    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        ImageView imageView = (ImageView) this.viewRef.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            // The tag check stops a late result from landing on a view that has since been reused
            // for another request. Clearing the tag makes only the first matching delivery apply.
            if (tag != null && tag instanceof Integer && ((Integer) tag).intValue() == this.expectedTag) {
                imageView.setTag(null);
                imageView.setImageDrawable(drawable);
            }
        }
    }
}
