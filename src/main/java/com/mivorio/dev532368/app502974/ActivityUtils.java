package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.provider.Settings;

/**
 * Helpers that read the state of an activity's device.
 */
public final class ActivityUtils {
    /**
     * False when the user has turned animations off (animator duration scale 0), true otherwise.
     */
    public static boolean isAnimationAllowed(Activity activity) {
        // The default of 1 counts a missing setting as allowed; only an exact 0 turns animations
        // off.
        return Settings.Global.getFloat(activity.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }
}
