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
 * The grid screen of gallery 90658.
 */
public final class Gallery90658 extends GalleryGridActivity {

    public Gallery90658() {
        // The folder ends in a slash because the base class appends each photo file name to it
        // directly.
        super("Gallery90658/gallery_502974_532368_90658/", R.array.Gallery90658_photo_files);
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery90658GridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery90658ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery90658WallpaperReceiver(this);
    }
}
