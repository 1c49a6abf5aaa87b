/*
 * Builds the about dialog, titled with the app's label from the package manager, with a fixed
 * message and an OK button whose null listener only dismisses it.
 */
package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

final class DialogFactory {

    private DialogFactory() {
    }

    /**
     * Dialog 0: about the app.
     */
    static Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage(R.string.about_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
