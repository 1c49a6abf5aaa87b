/*
 * The viewer of one gallery: it gives PhotoContentActivity this gallery's photo array and asset
 * folder. It adds this gallery's own pager adapter on the support fragment manager and its own
 * wallpaper receiver.
 */
package com.mivorio.dev532368.app502974;

import android.content.BroadcastReceiver;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 90658.
 */
public class Gallery90658_Content extends PhotoContentActivity {

    public Gallery90658_Content() {
        // The array id comes first and the folder second, the reverse of the grid screen's
        // constructor.
        super(R.array.Gallery90658_photo_files, "Gallery90658/gallery_502974_532368_90658/");
    }

    @Override
    PagerAdapter createPagerAdapter() {
        return new Gallery90658PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery90658ContentWallpaperReceiver(this);
    }
}
