/*
 * Called by the detector on each move; returning true makes that move the new start.
 */
package com.mivorio.dev532368.app502974;

public interface GestureListener
{
    public boolean onGesture(TwoFingerGestureDetector detector);
}
