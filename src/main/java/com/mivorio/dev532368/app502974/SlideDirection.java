package com.mivorio.dev532368.app502974;

/**
 * The way a banner slides out of view once it has been shown for a while.
 */
public enum SlideDirection {
    /**
     * UP and DOWN are the only two ways a banner can leave.
     */
    UP,
    DOWN
}
