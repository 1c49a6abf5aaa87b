/*
 * The viewer of one gallery: it gives PhotoContentActivity this gallery's photo array and asset
 * folder. It adds this gallery's own pager adapter on the support fragment manager and its own
 * wallpaper receiver.
 */
package com.mivorio.dev532368.app502974;

import android.content.BroadcastReceiver;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 90659.
 */
public class Gallery90659_Content extends PhotoContentActivity {

    public Gallery90659_Content() {
        // The array id comes first and the folder second, the reverse of the grid screen's
        // constructor.
        super(R.array.Gallery90659_photo_files, "Gallery90659/gallery_502974_532368_90659/");
    }

    @Override
    PagerAdapter createPagerAdapter() {
        return new Gallery90659PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery90659ContentWallpaperReceiver(this);
    }
}
