/*
 * Decides once whether home-as-up applies and caches the answer; later calls ignore their
 * arguments.
 */
package com.mivorio.dev532368.app502974;

import android.app.Activity;

public final class HomeAsUpPolicy {
    private boolean homeAsUpChecked;
    private boolean homeAsUpEnabled;

   public final boolean shouldUseHomeAsUp(Activity activity, String separatorBarMenuItem) {
        if (!this.homeAsUpChecked) {
            boolean useHomeAsUp;
            // False only when the setting equals "none" and MenuHelper finds no parent; null or
            // any other setting gives true.
            if (!(!"none".equals(separatorBarMenuItem) || (MenuHelper.findParent(activity) != null))) {
                useHomeAsUp = false;
            } else {
                useHomeAsUp = true;
            }
            this.homeAsUpEnabled = useHomeAsUp;
            this.homeAsUpChecked = true;
        }
        return this.homeAsUpEnabled;
    }
}
