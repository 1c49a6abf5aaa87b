/*
 * Shows a long toast on any received broadcast while the gallery has a wallpaper change pending,
 * then clears that flag through the gallery, so later broadcasts show nothing.
 */
package com.mivorio.dev532368.app502974;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver extends BroadcastReceiver {

	final Gallery90657 gallery;
	
	WallpaperReceiver(Gallery90657 gallery)	{
		this.gallery = gallery;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (gallery.wallpaperPending) {
			Toast.makeText(context,
					R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			Gallery90657.clearWallpaperPending(gallery);
		}
	}	
}
