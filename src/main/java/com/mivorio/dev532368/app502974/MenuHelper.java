package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.content.pm.PackageManager;

final class MenuHelper {

    private MenuHelper() {
    }

    /**
     * The class name of the screen's parent as the manifest declares it, or null if it has none.
     */
    static String findParent(Activity activity) {
        try {
            // parentActivityName is null when the manifest names no parent; flags 0 are enough
            // because only that field is read.
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).parentActivityName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
