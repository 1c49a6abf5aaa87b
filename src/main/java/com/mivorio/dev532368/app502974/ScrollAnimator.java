/*
 * Animates a pan by a fixed offset over 500 ms. Each run applies easeOutCubic to the total offset
 * for the elapsed time and moves the view by the change since the previous step. It reposts itself
 * to the view's handler until the time is up. It then pans once more by the offset that getCenter
 * reports.
 */
package com.mivorio.dev532368.app502974;

import android.graphics.RectF;

final class ScrollAnimator implements Runnable {
	final ImageViewTouchBase imageView;
	final float duration;
	final long startTime;
	final float targetX;
	final float targetY;
	float lastX;
	float lastY;
	
	ScrollAnimator(ImageViewTouchBase imageView, long startTime, float targetX, float targetY) {
		this.imageView = imageView;
		this.duration = 500;
		this.startTime = startTime;
		this.targetX = targetX;
		this.targetY = targetY;
		// The eased positions start at zero, so the first step moves by the first eased value in
		// full.
		this.lastX = 0f;
		this.lastY = 0f;
	}

	@Override
	public final void run() {
		long currentTime = System.currentTimeMillis();
		float currentMs = Math.min(this.duration, (currentTime - this.startTime));
		float easedX = Easing.easeOutCubic(currentMs, this.targetX, this.duration);
		float easedY = Easing.easeOutCubic(currentMs, this.targetY, this.duration);
		// Moving by the difference from the previous step keeps the total movement equal to the
		// eased value reached, without reading the view's position.
		imageView.moveBy(easedX - this.lastX, easedY - this.lastY);
		this.lastX = easedX;
		this.lastY = easedY;
		
		if (currentMs < this.duration) {
			imageView.handler.post(this);
		} else {
			// once finished, re-center the image if it is off-center
			RectF centralRect = imageView.getCenter();
            if (centralRect.left != 0 || centralRect.top != 0) {
            	imageView.panBy(centralRect.left, centralRect.top);
            }
		}
	}
}
