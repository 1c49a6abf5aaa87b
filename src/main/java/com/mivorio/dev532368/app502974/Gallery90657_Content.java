/*
 * The viewer of one gallery: it gives PhotoContentActivity this gallery's photo array and asset
 * folder. It adds the shared PhotoPagerAdapter on the support fragment manager and this gallery's
 * wallpaper receiver.
 */
package com.mivorio.dev532368.app502974;

import android.content.BroadcastReceiver;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 90657.
 */
public class Gallery90657_Content extends PhotoContentActivity {

    public Gallery90657_Content() {
        // Here the array id comes first and the folder second, the reverse of the grid screen's
        // constructor.
        super(R.array.Gallery90657_photo_files, "Gallery90657/gallery_502974_532368_90657/");
    }

    @Override
    PagerAdapter createPagerAdapter() {
        return new PhotoPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery90657WallpaperReceiver(this);
    }
}
