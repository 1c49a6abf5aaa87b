/*
 * Tracks a two-finger touch and reports it step by step to a GestureListener. A gesture begins
 * when a second pointer goes down, and a copy of that event is kept as the start. Each move
 * refreshes the current and start span vectors, the focus point, the time since the start and both
 * pressure sums, then asks the listener. Span lengths are computed lazily: update sets them to -1
 * and the getters fill them on first use. Event copies come from the MotionEvent pool and are
 * recycled when replaced or on reset.
 */
package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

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
			// Only the moment the pointer count becomes exactly two starts a gesture; a third
			// finger going down during a gesture is ignored.
			if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
				reset();
				// The copy must exist before update runs, because update reads pointers 0 and 1 of
				// startEvent.
				startEvent = MotionEvent.obtain(event);
				update(event);
				inProgress = true;
			}
			// While idle, this returns true only for the event that started a gesture.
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
		// Lifting any finger ends the gesture, even with three fingers down; a new gesture needs
		// another second-pointer down.
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			reset();
			break;
		}
		return true;
	}

	/**
	 * Adds pointer 0's local-minus-raw x offset to pointer 1's local x. For example, local 100,
	 * raw 300 and second pointer at 150 give -50.
	 */
	static float getAverageX(MotionEvent event) {
		// Offset between local and raw coordinates
		float localToRawOffsetX = event.getX() - event.getRawX();
		return localToRawOffsetX + event.getX(1);
	}

	/**
	 * Same sum on the y axis: pointer 0's local-minus-raw y offset plus pointer 1's local y.
	 */
	static float getAverageY(MotionEvent event) {
		float localToRawOffsetY = event.getY() - event.getRawY();
		return localToRawOffsetY + event.getY(1);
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
		// -1 marks the value as stale since the last update. For example, a span vector of (30,
		// 40) gives 50.
		if (currentSpan == -1) {
			currentSpan = (float) Math.sqrt(spanVectorX*spanVectorX + spanVectorY*spanVectorY);
		}
		
		return currentSpan;
	}
	
	public final float getStartSpan() {
		// Computed lazily the same way, from the start event's span vector.
		if (startSpan == -1) {
			startSpan = (float) Math.sqrt(startSpanX*startSpanX + startSpanY*startSpanY);
		}
		
		return startSpan;
	}
	
	 /**
	  * Requires startEvent to be set, and both events to hold at least two pointers, since it
	  * reads indices 0 and 1.
	  */
	 final void update(MotionEvent event) {
		 if (previousEvent != null) {
			 previousEvent.recycle();
		 }
		 this.previousEvent = MotionEvent.obtain(event);
		 currentSpan = -1;
		 startSpan = -1;
		 lastSpan = -1;
		 
		 MotionEvent startEvent = this.startEvent;

		 float startX0 = startEvent.getX(0);
		 float startY0 = startEvent.getY(0);
		 float startX1 = startEvent.getX(1);
		 float startY1 = startEvent.getY(1);
		 float x0 = event.getX(0);
		 float y0 = event.getY(0);
		 float x1 = event.getX(1);
		 float y1 = event.getY(1);
		 float spanX = x1 - x0;
		 float spanY = y1 - y0;
		 startSpanX = startX1 - startX0;
		 startSpanY = startY1 - startY0;
		 spanVectorX = spanX;
		 spanVectorY = spanY;
		 // The focus is the midpoint of the two pointers: x0 plus half the span. For example,
		 // pointers at x 100 and 300 give 200.
		 focusX = 0.5F * spanX + event.getX(0);
		 focusY = 0.5F * spanY + y0;
		
		 // Milliseconds since the start event; a listener returning true moves that start forward
		 // to the latest move.
		 timeDelta = event.getEventTime() - startEvent.getEventTime();

		 pressureSum = event.getPressure(0) + event.getPressure(1);
		 startPressureSum = startEvent.getPressure(0) + startEvent.getPressure(1);
	 }
}
