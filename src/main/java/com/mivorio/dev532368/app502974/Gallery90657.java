/*
 * The grid screen of one gallery: it gives GalleryGridActivity this gallery's asset folder and
 * photo array. It supplies the shared grid adapter, item click listener and wallpaper receiver,
 * each bound to this activity.
 */
package com.mivorio.dev532368.app502974;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The grid screen of gallery 90657.
 */
public final class Gallery90657 extends GalleryGridActivity {

    public Gallery90657() {
        // The folder ends in a slash because the base class appends each photo file name to it
        // directly.
        super("Gallery90657/gallery_502974_532368_90657/", R.array.Gallery90657_photo_files);
    }

    @Override
    ListAdapter createAdapter() {
        return new GalleryGridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new GalleryItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new WallpaperReceiver(this);
    }
}
