/*
 * Puts a loaded bitmap into a PhotoPagerImageView, held by a SoftReference, only if the view
 * survives and still carries the expected tag.
 */
package com.mivorio.dev532368.app502974;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

public final class PhotoLoadCallback implements BitmapCallback {
    private final SoftReference viewRef;
    private final String expectedTag;

    public PhotoLoadCallback(PhotoPagerImageView view, String expectedTag) {
        this.viewRef = new SoftReference(view);
        this.expectedTag = expectedTag;
    }

    @Override
    public final void onBitmapLoaded(BitmapDrawable drawable) {
        PhotoPagerImageView view = (PhotoPagerImageView) viewRef.get();
        if (view != null) {
            Object currentTag = view.getTag();
            if (!(currentTag == null || !(currentTag instanceof String))) {
                String currentTagString = (String) currentTag;
                // The tag match ignores case, and a null expectedTag never matches; clearing the
                // tag afterwards makes later callbacks skip until the tag is set again.
                if (!(currentTagString != null && !currentTagString.equalsIgnoreCase(expectedTag))) {
                    view.setImageBitmapReset(drawable.getBitmap());
                    view.setTag(null);
                }
            }
        }
    }
}
