package com.mivorio.dev532368.app502974;

import android.view.View;

/**
 * View lookups for the ad managers.
 */
public final class ViewHelper {
    /**
     * Returns the view with the given id at or under root, or null when there is none.
     */
    public static View findView(View root, int id) {
        // Throws if root is null. A missing id gives null instead.
        return root.findViewById(id);
    }
}
