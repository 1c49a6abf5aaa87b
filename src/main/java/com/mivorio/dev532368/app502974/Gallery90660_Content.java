/*
 * The viewer of one gallery: it gives PhotoContentActivity this gallery's photo array and asset
 * folder. It adds this gallery's own pager adapter on the support fragment manager and its own
 * wallpaper receiver.
 */
package com.mivorio.dev532368.app502974;

import android.content.BroadcastReceiver;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 90660.
 */
public class Gallery90660_Content extends PhotoContentActivity {

    public Gallery90660_Content() {
        // The array id comes first and the folder second, the reverse of the grid screen's
        // constructor.
        super(R.array.Gallery90660_photo_files, "Gallery90660/gallery_502974_532368_90660/");
    }

    @Override
    PagerAdapter createPagerAdapter() {
        return new Gallery90660PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery90660ContentWallpaperReceiver(this);
    }
}
