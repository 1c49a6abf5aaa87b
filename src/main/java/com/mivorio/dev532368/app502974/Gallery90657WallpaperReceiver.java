/*
 * Shows a long success toast when a broadcast arrives while the Gallery90657_Content activity
 * given at construction has wallpaperPending set, then passes that activity to
 * clearWallpaperPending.
 */
package com.mivorio.dev532368.app502974;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery90657WallpaperReceiver extends BroadcastReceiver {

    Gallery90657WallpaperReceiver(Gallery90657_Content content) {
        this.content = content;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent's contents are never read; while the flag is false, any broadcast is ignored.
        if (content.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();
            Gallery90657_Content.clearWallpaperPending(content);
        }
    }

    final Gallery90657_Content content;

}
