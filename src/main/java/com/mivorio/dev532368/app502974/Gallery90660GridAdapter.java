package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Gallery adapter for the grid view
 */
public final class Gallery90660GridAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    /**
     * Constructor.
     *
     * @param gallery gallery activity
     * @param c context object
     */

    public Gallery90660GridAdapter(Gallery90660 gallery, Context c) {
        this.gallery = gallery;
        resources = gallery.getResources();
        // Read once at construction.
        indexFiles = resources.getStringArray(photoIndexArrayId);
        context = c;
        inflater = LayoutInflater.from(context);
        // Get an image loader
        imageLoader = BitmapLoader.create(c);
    }

    @Override
    public int getCount() {
        return indexFiles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {

        View tempView = null;

        if (position < 0) {
            return tempView;
        }

        if (convertView == null) {
            if (inflater != null) {
                tempView = inflater.inflate(R.layout.index_grid_entry, container, false);
                if (tempView != null) {
                    // Cache thumbnail view object so we don't have to query for it every time
                    Gallery90660ThumbHolder holder = new Gallery90660ThumbHolder();
                    holder.thumbnail = (ImageView)tempView.findViewById(R.id.thumbnail);
                    // Square size taken from the gallery activity.
                    holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));

                    // store this holder in the view
                    tempView.setTag (holder);
                }
            }
        }
        else {
            tempView = convertView;
        }

        if (tempView != null) {
            Gallery90660ThumbHolder holder = (Gallery90660ThumbHolder)tempView.getTag();
            if (holder != null && holder.thumbnail != null) {
                // Path and filename are relative to the assets dir
                String thumbUri = "Gallery90660/gallery_502974_532368_90660/" + indexFiles[position];

                ThumbnailRequest request = new ThumbnailRequest(holder.thumbnail, thumbUri);
                // Set before the load so that a rebound cell rejects stale results.
                holder.thumbnail.setTag(thumbUri); // path of the pending request for comparison
                BitmapDrawable bitmap = imageLoader.loadBitmap(thumbUri, request);
                if (bitmap != null)
                {
                    // Show the thumbnail
                    holder.thumbnail.setImageDrawable(bitmap);
                    // Cleared because the bitmap is already shown, leaving no pending request.
                    holder.thumbnail.setTag(null); // Way we know that there is no pending request outstanding for this image
                }
            }
        }
        return tempView;
    }
    /**
     * Loader that caches the thumbnails as BitmapDrawable objects.
     */
    private BitmapLoader imageLoader = null;

    /**
     * Context in which this was running.
     */
    private Context context = null;

    final Gallery90660 gallery;
    int photoIndexArrayId = R.array.Gallery90660_photo_index_files;
    Resources resources;
    String indexFiles[];

}
