/*
 * Shows a long success toast when a broadcast arrives while the Gallery90658_Content activity
 * given at construction has wallpaperPending set, then passes that activity to its class's static
 * clearWallpaperPending.
 */
package com.mivorio.dev532368.app502974;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery90658ContentWallpaperReceiver extends BroadcastReceiver {

    Gallery90658ContentWallpaperReceiver(Gallery90658_Content content) {
        this.content = content;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The action and extras of the intent are not checked; only the activity's flag decides
        // whether anything happens.
        if (content.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();
            Gallery90658_Content.clearWallpaperPending(content);
        }
    }

    final Gallery90658_Content content;

}
