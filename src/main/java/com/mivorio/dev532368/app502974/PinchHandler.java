package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Feeds touches to a TwoFingerGestureDetector and hands each pinch step's factor (the span now
 * over the span at the step before) and focus to its touchListener.
 */
final class PinchHandler extends TouchHandler implements GestureListener {
	final TwoFingerGestureDetector detector;

	PinchHandler(Context context, TouchDispatcher touchListener) {
		this.touchListener = touchListener;
		this.detector = new TwoFingerGestureDetector(context, this);
	}

	@Override
	public final boolean isEnabled() {
		return true;
	}

	@Override
	public final boolean onTouch(MotionEvent motionEvent) {
		return detector.onTouchEvent(motionEvent);
	}

	final boolean isInProgress() {
		// True between the start and end of a two-finger gesture as the detector tracks it.
		return detector.inProgress;
	}

	@Override
	public final boolean onGesture(TwoFingerGestureDetector detector) {
		// Returning true makes the detector measure the next step from this event.
		float scaleFactor = detector.getCurrentSpan() / detector.getStartSpan();
		return touchListener.onScale(scaleFactor, detector.focusX, detector.focusY);
	}
}
