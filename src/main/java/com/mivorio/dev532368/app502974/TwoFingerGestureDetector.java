package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks two-finger gestures: the span between the pointers, their focus point, elapsed time and
 * summed pressure, measured against the starting event.
 */
public final class TwoFingerGestureDetector {
	boolean inProgress;
	MotionEvent startEvent;
	private MotionEvent previousEvent;
	private float currentSpan;
	private float startSpan;
	private float startSpanX;
	private float startSpanY;
	private float spanVectorX;
	private float spanVectorY;
	float focusX;
	float focusY;
    long timeDelta;
	float edgeSlop;
	Context context;
	float lastSpan;
    float pressureSum;
    float startPressureSum;
    boolean finished;
    GestureListener listener;
    float lastX;
    float lastY;
	
	public TwoFingerGestureDetector(Context context, GestureListener listener) {
		ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
		this.context = context;
		this.listener = listener;
		edgeSlop = viewConfiguration.getScaledEdgeSlop();
	}

	/**
	 * Starts when a second pointer goes down, updates and asks the listener on each move (when it
	 * returns true, this event becomes the start of the next step) and ends when a pointer lifts.
	 */
	public final boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (!inProgress) {
			if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
				reset();
				startEvent = MotionEvent.obtain(event);
				update(event);
				inProgress = true;
			}
			return inProgress;
		}
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			update(event);
			if (listener.onGesture(this)) {
				startEvent.recycle();
				startEvent = MotionEvent.obtain(event);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			reset();
			break;
		}
		return true;
	}

	static float getAverageX(MotionEvent event) {
		// Offset between local and raw coordinates
		float f1 = event.getX() - event.getRawX();
		float f2 = event.getX(1);
		float f3 = f1 + f2;

		return f3;
	}

	static float getAverageY(MotionEvent event) {
		float f1 = event.getY() - event.getRawY();
		float f2 = event.getY(1);
		
		return f1 + f2;
	}
	
	final void reset() {
		if (startEvent != null)	{
			startEvent.recycle();
			startEvent = null;
		}
		
		if (previousEvent != null) {
			previousEvent.recycle();
			previousEvent = null;
		}
		
		finished = false;
		inProgress = false;
	}
	
	public final float getCurrentSpan() {
		// A value of -1 marks the span as not yet computed; update() resets it and the square root
		// is taken lazily.
		if (currentSpan == -1) {
			float f1 = spanVectorX;
			float f2 = spanVectorY;
			currentSpan = (float) Math.sqrt(f1*f1 + f2*f2);
		}
		
		return currentSpan;
	}
	
	public final float getStartSpan() {
		if (startSpan == -1) {
			float f1 = startSpanX;
			float f2 = startSpanY;
			startSpan = (float) Math.sqrt(f1*f1 + f2*f2);
		}
		
		return startSpan;
	}
	
	 /**
	  * Requires startEvent to be set and both events to carry at least two pointers; otherwise the
	  * index 1 lookups fail.
	  */
	 final void update(MotionEvent event) {
		 // previous
		 if (previousEvent != null) {
			 previousEvent.recycle();
		 }
		 // A copy is kept because the caller may recycle the original event.
		 this.previousEvent = MotionEvent.obtain(event);
		 currentSpan = -1;
		 startSpan = -1;
		 lastSpan = -1;
		 
		 MotionEvent startEvent = this.startEvent;

		 float f1 = startEvent.getX(0);
		 float f2 = startEvent.getY(0);
		 float f3 = startEvent.getX(1);
		 float f4 = startEvent.getY(1);
		 float f5 = event.getX(0);
		 float f6 = event.getY(0);
		 float f7 = event.getX(1);
		 float f8 = event.getY(1);
		 f5 = f7 - f5;
		 f7 = f8 - f6;
		 startSpanX = f3 - f1;
		 startSpanY = f4 - f2;
		 spanVectorX = f5;
		 spanVectorY = f7;
		 f3 = 0.5F * f5;
		 // The focus is the midpoint of the two pointers, for example pointers at x 100 and 300
		 // give a focusX of 200.
		 focusX = f3 + event.getX(0);
		 f3 = 0.5F * f7;
		 focusY = f3 + f6;
		
		 long l = event.getEventTime();
		 timeDelta = l - startEvent.getEventTime();

		 f1 = event.getPressure(0);
		 f2 = event.getPressure(1);
		 pressureSum = f1 + f2;
		 f1 = startEvent.getPressure(0);
		 f2 = startEvent.getPressure(1);
		 startPressureSum = f1 + f2;
	 }
}
