/*
 * Base for touch handlers, each of which reports whether it is enabled and handles a MotionEvent.
 */
package com.mivorio.dev532368.app502974;

import android.view.MotionEvent;

public abstract class TouchHandler {
    TouchDispatcher touchListener;

    public abstract boolean isEnabled();

    public abstract boolean onTouch(MotionEvent motionEvent);

    public TouchHandler() {
    }
}
