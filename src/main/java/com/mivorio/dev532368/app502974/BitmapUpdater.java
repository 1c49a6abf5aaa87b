/*
 * Lets a bitmap be shown later by posting this Runnable. run() hands the held RotatedBitmap's
 * bitmap and rotation, plus the animate flag, to the image view's displayBitmap.
 */
package com.mivorio.dev532368.app502974;

final class BitmapUpdater implements Runnable {
	final ImageViewTouchBase imageView;
	final RotatedBitmap rotated;
	final boolean animate;
	
	BitmapUpdater(ImageViewTouchBase imageViewTouchBase, RotatedBitmap rotated, boolean animate) {
		this.imageView = imageViewTouchBase;
		this.rotated = rotated;
		this.animate = animate;
	}

	@Override
	public final void run() {
		imageView.displayBitmap(this.rotated.bitmap, this.rotated.getRotation(), this.animate);
	}
}
