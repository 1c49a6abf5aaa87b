/*
 * Holds a pager and a weakly referenced image view. It forwards animate-in and animate-out
 * requests for that view to the pager's animateImageView, passing true or false. Either request
 * does nothing when the view or the pager is missing.
 */
package com.mivorio.dev532368.app502974;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class PhotoPagerHelper {
	PhotoViewPager pager = null;
	private WeakReference imageRef = null;
	
	public PhotoPagerHelper(PhotoViewPager pager) {
		this.pager = pager;
		// Wrapping null means getImageView returns null until a real view is set.
		setImageView(null);
	}
	
	private ImageView getImageView() {
		if (imageRef != null) {
			return (ImageView) imageRef.get();
		} else {
			return null;
		}
	}
	
	public final void animateIn() {
		ImageView imageView = getImageView();
		if (imageView != null && pager != null) {
			pager.animateImageView(imageView, true);
		}
	}

	public final void setImageView(ImageView imageView) {
		imageRef = new WeakReference(imageView);
	}

	public final void animateOut() {
		ImageView imageView = getImageView();
		if (imageView != null && pager != null) {
			pager.animateImageView(imageView, false);
		}
	}
}
