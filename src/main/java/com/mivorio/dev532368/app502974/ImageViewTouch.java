package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Zooms on pinch and double tap, pans on drag, glides on fling and passes taps and long presses
 * to the view's click listeners.
 */
public class ImageViewTouch extends ImageViewTouchBase {
	// Set by each pinch step; a new touch clears it.
	boolean scaling;
	// The scale a pinch multiplies by its step factors.
	float currentScaleFactor = 1f;
	// 1 once a pinch step has zoomed.
	int gestureType;
	final PinchHandler scaleDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new PinchHandler(context, new ScaleDispatcher(this));
		gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Cleared on the first finger down, before either detector sees the event, so the flag
		// only ever reflects the current gesture.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			scaling = false;
		}
		scaleDetector.onTouch(event);
		gestureDetector.onTouchEvent(event);
		// Always consumed; a view that returns false on ACTION_DOWN receives none of the gesture's
		// later events.
		return true;
	}

	/**
	 * Below the maximum a double tap zooms in to it; at the maximum (within rounding) it goes
	 * back to the fitted scale.
	 */
	final float computeDoubleTapScale(float scale, float maxZoom) {
		// The 0.01 slack treats a zoom such as 2.995 against a maximum of 3 as already at the
		// maximum, so it returns to 1.
		if (scale < maxZoom - 0.01f) {
			return maxZoom;
		}
		return 1f;
	}

	/** Zooms to scale about (centerX, centerY) over durationMs through ScaleAnimator. */
	final void zoomToAnimated(float scale, float centerX, float centerY, float durationMs) {
		float startScale = getScale();
		// Rate per millisecond: from 1 to 3 over 300 ms gives 2 / 300, about 0.0067 per ms.
		float scaleRate = (scale - startScale) / durationMs;
		handler.post(new ScaleAnimator(this, durationMs, System.currentTimeMillis(), startScale, scaleRate, centerX, centerY));
	}

	/** Glides the image by (dx, dy) through ScrollAnimator, which re-centres it at the end. */
	final void scrollByAnimated(float dx, float dy) {
		handler.post(new ScrollAnimator(this, System.currentTimeMillis(), dx, dy));
	}

	/** Called after a long press has performed the long click; nothing more is needed. */
	static void afterLongPress() {
	}
}
