/*
 * Five options for when a callback runs relative to showing or closing.
 */
package com.mivorio.dev532368.app502974;

public enum CallbackTiming {
    RUN_BEFORE_SHOWING,
    RUN_AFTER_SHOWING,
    RUN_ON_CLOSED,
    RUN_ON_CLOSED_OR_FAILED,
    HANDLED_BY_SUBCLASS
}
