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
public final class Gallery90658GridAdapter extends BaseAdapter {

    /**
     * Built once from the context given to the constructor and reused for every grid cell.
     */
    private final LayoutInflater inflater;

    /**
     * Constructor.
     *
     * @param gallery gallery activity
     * @param c context object
     */

    public Gallery90658GridAdapter(Gallery90658 gallery, Context c) {
        this.gallery = gallery;
        resources = gallery.getResources();
        // The index file list is read once here; changes to the array resource after construction
        // are not picked up by getCount or getView.
        indexFiles = resources.getStringArray(photoIndexArrayId);
        context = c;
        inflater = LayoutInflater.from(context);
        // Get an image loader
        imageLoader = BitmapLoader.create(c);
    }

    @Override
    public int getCount() {
        // The number of grid cells equals the number of entries in the photo index array.
        return indexFiles.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed; callers work with the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids remain stable only while the index array order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {

        View tempView = null;

        // Negative positions produce no view at all, so callers get null back.
        if (position < 0) {
            return tempView;
        }

        // A new cell is inflated only when there is no recycled view; recycled views keep the
        // holder that was stored the first time.
        if (convertView == null) {
            if (inflater != null) {
                tempView = inflater.inflate(R.layout.index_grid_entry, container, false);
                if (tempView != null) {
                    // Cache thumbnail view object so we don't have to query for it every time
                    Gallery90658ThumbHolder holder = new Gallery90658ThumbHolder();
                    holder.thumbnail = (ImageView)tempView.findViewById(R.id.thumbnail);
                    // Each thumbnail is forced to a square of gallery.thumbnailSize by
                    // gallery.thumbnailSize, whatever the layout file declares.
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
            // Recycled views must carry a holder of this same type, or the cast fails.
            Gallery90658ThumbHolder holder = (Gallery90658ThumbHolder)tempView.getTag();
            if (holder != null && holder.thumbnail != null) {
                // Path and filename are relative to the assets dir
                String thumbUri = "Gallery90658/gallery_502974_532368_90658/" + indexFiles[position];

                // The request keeps both the image view and the path, so a late load can be
                // matched against the view's current tag.
                ThumbnailRequest request = new ThumbnailRequest(holder.thumbnail, thumbUri);
                // The tag is set before the load is started, so a recycled cell that was rebound
                // to another path can tell its result is stale.
                holder.thumbnail.setTag(thumbUri); // path of the pending request for comparison
                // A non-null result means the bitmap was available right away; null means it will
                // be delivered later through the request.
                BitmapDrawable bitmap = imageLoader.loadBitmap(thumbUri, request);
                if (bitmap != null)
                {
                    // Show the thumbnail
                    holder.thumbnail.setImageDrawable(bitmap);
                    // A null tag marks the view as having no outstanding load, so a later
                    // asynchronous result is not applied to it.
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

    final Gallery90658 gallery;
    /**
     * Resource id of the thumbnail file names; each entry is joined to this gallery's asset folder
     * in getView.
     */
    int photoIndexArrayId = R.array.Gallery90658_photo_index_files;
    Resources resources;
    String indexFiles[];

}
