/*
 * Turns gestures on an ImageViewTouch into view actions. A double tap zooms with animation to a
 * scale the view computes, clamped between 0.9 and max zoom. A one-finger fling scrolls by a third
 * of its velocity, and a one-finger scroll pans only when the scale is not 1. A long press fires
 * the view's long click unless a pinch is scaling. A confirmed single tap goes to performClick
 * first.
 */
package com.mivorio.dev532368.app502974;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ImageViewTouch imageView;

	TouchGestureListener(ImageViewTouch imageViewTouch) {
		this.imageView = imageViewTouch;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		float scale = imageView.getScale();
        float targetScale = imageView.computeDoubleTapScale(scale, imageView.getMaxZoom());
        targetScale = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9f));
        // The target is stored before the animation starts, so a following pinch scales from the
        // target rather than from an in-between value.
        imageView.currentScaleFactor = targetScale;
        imageView.zoomToAnimated(targetScale, event.getX(), event.getY(), 200f);
        imageView.invalidate();
        
        return super.onDoubleTap(event);
	}
		
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Missing events, more than one pointer, or an active pinch make the fling report as
		// unhandled, so it does not compete with the zoom.
		if (e1 == null || e2 == null) return false;
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
		if (imageView.scaleDetector.isInProgress()) return false;
		
		// Example: a fling at 900 px/s scrolls by 300.
		imageView.scrollByAnimated(velocityX / 3, velocityY / 3);
        imageView.invalidate();
        
		return super.onFling(e1, e2, velocityX, velocityY);
	}
	
	@Override
	public final void onLongPress(MotionEvent event) {
		super.onLongPress(event);
		// The scaling flag, set by the pinch handler, suppresses the long click during a zoom.
		if (!imageView.scaling) {
			imageView.performLongClick();
			ImageViewTouch.afterLongPress();
		}
	}
	
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean result = false;
		if (e1 == null || e2 == null) return false;
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
		if (imageView.scaleDetector.isInProgress()) return false;
        // At scale 1 the scroll is not consumed and false is returned.
        if (imageView.getScale() != 1f) {
        	imageView.panBy(-distanceX, -distanceY);
            imageView.invalidate();
            result = super.onScroll(e1, e2, distanceX, distanceY);
        }
        return result;
	}
	
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		if (imageView.performClick()) {
			return true;
		}
		
		return super.onSingleTapConfirmed(e);
	}
}
