package com.mivorio.dev532368.app502974;

/**
 * Receives each step of a pinch: the factor by which the span changed and the focus point.
 */
public interface TouchDispatcher
{
    /**
     * A factor above 1 means the span grew and the fingers moved apart.
     */
    public boolean onScale(float scaleFactor, float focusX, float focusY);
}
