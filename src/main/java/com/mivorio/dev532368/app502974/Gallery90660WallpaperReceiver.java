/*
 * Shows a long success toast on any broadcast received while the Gallery90660 gallery given at
 * construction has wallpaperPending set, then passes that gallery to clearWallpaperPending.
 */
package com.mivorio.dev532368.app502974;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery90660WallpaperReceiver extends BroadcastReceiver {

    Gallery90660WallpaperReceiver(Gallery90660 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Without the flag, the broadcast is ignored; the intent itself is never examined.
        if (gallery.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();
            Gallery90660.clearWallpaperPending(gallery);
        }
    }

    final Gallery90660 gallery;

}
