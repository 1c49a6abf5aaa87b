package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the given intent from the given activity when run, so the start can wait for an ad.
 */
final class IntentStarter implements Runnable {
    private final Activity activity;
    private final Intent intent;

    /**
     * The activity is held until run, so it stays reachable while an ad is pending.
     */
    IntentStarter(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
