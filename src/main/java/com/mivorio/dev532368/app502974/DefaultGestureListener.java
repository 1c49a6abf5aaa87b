/*
 * Always returns true, so the detector restarts its measurements from each move event.
 */
package com.mivorio.dev532368.app502974;

public class DefaultGestureListener implements GestureListener
{
    @Override
    public boolean onGesture(TwoFingerGestureDetector detector)
    {
        return true;
    }
}
