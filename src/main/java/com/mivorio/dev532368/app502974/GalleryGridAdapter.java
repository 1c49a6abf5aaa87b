/*
 * Feeds a grid with one square thumbnail per file listed in the gallery's photo index array. Cells
 * are reused through a holder kept as the view's tag. Each thumbnail is sized from the gallery's
 * thumbnailSize and loaded from an asset path: a fixed folder plus the index file name. If the
 * loader returns a bitmap at once, it is shown and the tag is cleared; otherwise the tag holds the
 * asset path while the ThumbnailRequest callback is pending.
 */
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

public final class GalleryGridAdapter extends BaseAdapter {
	final Gallery90657 gallery;
	private Context context;
	private final LayoutInflater inflater;
	private BitmapLoader imageLoader = null;
	int indexArrayRes = R.array.Gallery90657_photo_index_files;
	Resources resources;
	String[] photoIndexFiles;
	
	public GalleryGridAdapter(Gallery90657 gallery, Context context) {
		this.gallery = gallery;
		resources = gallery.getResources();
		// The file list is read once here, so the count and the paths stay fixed for the adapter's
		// life.
		photoIndexFiles = resources.getStringArray(indexArrayRes);
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = BitmapLoader.create(context);
	}

	@Override
	public final int getCount() {
		return photoIndexFiles.length;
	}

	@Override
	public final Object getItem(int index) {
		return null;
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int index, View view, ViewGroup parent) {
		View v = null;
		
		// A negative position gives a null view.
		if (index < 0)
			return v;
		
		if (view == null) {
			if (inflater != null) {
				v = inflater.inflate(R.layout.index_grid_entry, parent, false);
				if (v != null) {
					GridViewHolder holder = new GridViewHolder();
		
					holder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
					
					// The square size from the gallery is applied only when a cell is first
					// inflated; recycled cells keep the size they already have.
					holder.thumbnail.setLayoutParams(
							new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
					
					v.setTag(holder);
				}
			}
		} else {
			v = view;
		}
		
		if (v != null) {
			GridViewHolder holder = (GridViewHolder) v.getTag();
			if (holder != null) {
				if (holder.thumbnail != null) {
					// The same folder prefix plus the index entry's file name forms the asset
					// path, which also serves as the pending-load tag.
					String assetPath = "Gallery90657/gallery_502974_532368_90657/" + photoIndexFiles[index];				
					final ThumbnailRequest callback = new ThumbnailRequest(holder.thumbnail, assetPath);
					holder.thumbnail.setTag(assetPath);
					// On a miss nothing is set here, so a recycled cell keeps its previous image
					// until the callback delivers the new one.
					BitmapDrawable thumb = imageLoader.loadBitmap(assetPath, callback);
					if (thumb != null) {
						holder.thumbnail.setImageDrawable(thumb);
						holder.thumbnail.setTag(null);
					}
				}				
			}
		}

		return v;
	}
}
