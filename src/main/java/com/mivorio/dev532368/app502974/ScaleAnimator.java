/*
 * Animates a zoom in steps. Each run sets the scale to startScale plus scaleRate times the elapsed
 * milliseconds, capped at duration, and zooms about the fixed focus point. It reposts itself to
 * the view's handler until the duration is reached.
 */
package com.mivorio.dev532368.app502974;

final class ScaleAnimator implements Runnable {
	final ImageViewTouchBase imageView;
	final float duration;
	final long startTime;
	final float startScale;
	final float scaleRate;
	final float focusX;
	final float focusY;
	
	ScaleAnimator(ImageViewTouchBase imageView, float duration, long startTime, float startScale, float scaleRate, float focusX, float focusY) {
		this.imageView = imageView;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleRate = scaleRate;
		this.focusX = focusX;
		this.focusY = focusY;
	}

	@Override
	public final void run() {
		long currentTime = System.currentTimeMillis();
        float currentMs = Math.min(this.duration, currentTime - this.startTime);
        // Example: with startScale 1, a rate of 0.005 per ms and a duration of 200, the last step
        // lands exactly on scale 2.
        float newScale = this.startScale + (this.scaleRate * currentMs);
        imageView.zoomTo(newScale, this.focusX, this.focusY);

        if (currentMs < this.duration) {
           imageView.handler.post(this);
        }
	}
}
