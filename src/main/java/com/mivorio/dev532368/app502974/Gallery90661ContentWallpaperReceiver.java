/*
 * Broadcast receiver tied to a gallery screen. On any broadcast it shows a wallpaper-set toast,
 * but only while the gallery's wallpaperPending flag is set, and then it clears that flag through
 * the gallery.
 */
package com.mivorio.dev532368.app502974;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery90661ContentWallpaperReceiver extends BroadcastReceiver {
	final Gallery90661_Content gallery;
	
	Gallery90661ContentWallpaperReceiver(Gallery90661_Content gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (gallery.wallpaperPending) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			// Clearing the flag means a repeated broadcast shows no second toast.
			Gallery90661_Content.clearWallpaperPending(gallery);
		}
	}
}
