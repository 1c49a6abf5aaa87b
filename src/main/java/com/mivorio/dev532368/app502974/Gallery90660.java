/*
 * The grid screen of one gallery: it gives GalleryGridActivity this gallery's asset folder and
 * photo array. It makes this gallery's own grid adapter, item click listener and wallpaper
 * receiver, each bound to this activity.
 */
package com.mivorio.dev532368.app502974;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The grid screen of gallery 90660.
 */
public final class Gallery90660 extends GalleryGridActivity {

    public Gallery90660() {
        // The folder ends in a slash because the base class appends each photo file name to it
        // directly.
        super("Gallery90660/gallery_502974_532368_90660/", R.array.Gallery90660_photo_files);
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery90660GridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery90660ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery90660WallpaperReceiver(this);
    }
}
