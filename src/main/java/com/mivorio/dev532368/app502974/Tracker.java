package com.mivorio.dev532368.app502974;

import android.app.Activity;

final class Tracker {

    /**
     * There are no instances, and start() is empty, so calling it costs nothing.
     */
    private Tracker() {
    }

    /**
     * Analytics is a service this build does without: there is nothing to track.
     */
    static void start(Activity activity) {
    }
}
