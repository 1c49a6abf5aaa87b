package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

/**
 * Holds only static helpers that branch on the running SDK level.
 */
final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * Whether a "set as" chooser (ACTION_ATTACH_DATA) is counted on: from Android 2.3 on; older
     * devices set the wallpaper directly.
     */
    static boolean supportsAttachData() {
        // GINGERBREAD is API level 9.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /**
     * Whether the wallpaper can't be set directly, for want of a WallpaperManager (before Android
     * 2.0), so that a message is all that is left when no activity takes the photo.
     */
    static boolean shouldShowNoActivityMessage() {
        // ECLAIR is API level 5, so this is false on API 5 and later.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR;
    }

    static void showNoActivityMessage(Activity activity) {
        Toast.makeText(activity, R.string.no_activity_message, Toast.LENGTH_LONG).show();
    }
}
