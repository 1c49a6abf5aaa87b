/*
 * Handles pinch scaling for an ImageViewTouch. It multiplies the stored scale factor by the
 * gesture's factor, clamps the result between 0.9 and the view's max zoom, zooms about the focus
 * point and stores the result.
 */
package com.mivorio.dev532368.app502974;

final class ScaleDispatcher implements TouchDispatcher {
	final ImageViewTouch imageView;

	ScaleDispatcher(ImageViewTouch imageViewTouch) {
		this.imageView = imageViewTouch;
	}

	@Override
	public final boolean onScale(float scaleFactor, float focusX, float focusY) {
		// This flag blocks the long-press click in the gesture listener.
		imageView.scaling = true;
        float targetScale = imageView.currentScaleFactor * scaleFactor;
        targetScale = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9f));
        imageView.zoomTo(targetScale, focusX, focusY);
        imageView.currentScaleFactor = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9f));
        imageView.gestureType = 1;

        imageView.invalidate();
        return true;
	}
}
