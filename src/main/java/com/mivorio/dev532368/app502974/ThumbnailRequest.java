/*
 * Delivers a loaded thumbnail to an image view if that view still wants it. The view is held
 * through a soft reference. The image is applied only when the view's tag is a String equal to
 * this request's url, ignoring case, and the tag is then cleared.
 */
package com.mivorio.dev532368.app502974;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ThumbnailRequest implements BitmapCallback {
    private final SoftReference imageViewRef;
    private final String url;

    public ThumbnailRequest(ImageView imageView, String url) {
        this.imageViewRef = new SoftReference(imageView);
        this.url = url;
    }

	@Override
	public final void onBitmapLoaded(BitmapDrawable image) {
		ImageView imageView = (ImageView) imageViewRef.get();
        if (imageView != null) {
            // A null or non-String tag, or a tag naming another url, leaves the view unchanged, so
            // a late result cannot replace a newer one.
            Object tag = imageView.getTag();
            if (tag != null && tag instanceof String) {
	        	final String tagUrl = (String) tag;
		        if (tagUrl == null || tagUrl.equalsIgnoreCase(url)) {
		            imageView.setImageDrawable(image);
		            imageView.setTag(null);
		        }
            }
        }
	}

}
