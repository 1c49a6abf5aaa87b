/*
 * Backs a list with one row per entry of a title string array, filling each row's title, optional
 * subtitle and thumbnail. The constructor reads titles, subtitles and an accent color from
 * resources, and builds a drawable loader over an LRU cache. getView reuses rows through a view
 * holder stored as the row's tag and asks the loader for each thumbnail by position. A drawable
 * that is ready at once is shown immediately; otherwise the image is cleared and the thumbnail
 * keeps the position as its tag while the ImageViewTarget callback is pending.
 */
package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DashboardAdapter extends BaseAdapter
{
	private int accentColor;
	private String[] subtitles;
	private String[] titles;
	private DrawableLoader imageLoader = null;
	private Bitmap placeholder = null;
	private final boolean showSubtitles;
	protected final LayoutInflater inflater;
	private final Context context;
	protected int layoutRes;


	protected int thumbnailId;
	protected int titleId;
	protected int subtitleId;
	private TypedArray recycleArray;

	/**
	 * Rows use a fixed layout and fixed view ids. These live in protected fields, so they can be
	 * changed before any row is inflated.
	 */
	public DashboardAdapter(Context context)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
		layoutRes = R.layout.mivorio_dashboard_list_row;

		thumbnailId = R.id.dashboard_thumbnail;
		titleId = R.id.dashboard_title;
		subtitleId = R.id.dashboard_subtitle;
		showSubtitles = true;

		final Resources resources = context.getResources();

		if (resources != null)
		{
			titles = resources.getStringArray(R.array.activity_000_titles);
			subtitles = resources.getStringArray(R.array.activity_000_subtitles);
			imageLoader = new DrawableLoader(new LruDrawableCache(context), context);
			
			// If the color resource is missing, the accent color falls back to the same default
			// used when no resources are available.
			try
			{
				accentColor = resources.getColor(R.color.secondary_color);
			}
			catch (Resources.NotFoundException e)
			{
				accentColor = 0xff0084c1;
			}
		} else
		{
			// Default color
			accentColor = 0xff0084c1;
		}
	}

	public final void release()
	{
		// Releases typed arrays held here and by the loader; call it once the adapter is no longer
		// used.
		if (recycleArray != null)
			recycleArray.recycle();
		if (imageLoader != null)
			imageLoader.recycleTypedArray();
	}
	
	/**
	 * Does nothing if the context, its resources or the loader is null; otherwise the loader
	 * reloads its icons from the given resources.
	 */
	public final void refreshResources(Context context)	{
		if (context != null && imageLoader != null) {
			Resources resources = context.getResources();
			if (resources != null) {
				imageLoader.reloadIcons(resources);
			}
		}
	}


	//
	// Adapter implementation
	//
	@Override
	public int getCount()
	{
		// The row count follows the titles array. The subtitles array needs at least as many
		// entries, since getView indexes both arrays by the same position.
		return titles.length;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id. hasStableIds reports true, which holds as long as the
		// arrays keep their order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = null;

		// Only a fresh row pays for findViewById; the holder saved as its tag serves every later
		// reuse of that row.
		if (convertView == null)
		{
			view = inflater.inflate(layoutRes, parent, false);
			if (view != null)
			{
				DashboardViewHolder viewHolder = new DashboardViewHolder();
				viewHolder.title = (TextView) view.findViewById(titleId);
				viewHolder.subtitle = (TextView) view.findViewById(subtitleId);
				viewHolder.thumbnail = (ImageView) view.findViewById(thumbnailId);
				view.setTag(viewHolder);
			}
		} else
		{
			view = convertView;
		}

		if (view != null)
		{
			DashboardViewHolder dashboardHolder = (DashboardViewHolder) view
					.getTag();
			if (dashboardHolder != null)
			{
				if (dashboardHolder.thumbnail != null)
				{
					ImageViewTarget callback = 
							new ImageViewTarget(dashboardHolder.thumbnail, position);
					
					// The position stays as the tag while the image may still be pending, and it
					// is cleared below once a drawable is set at once.
					dashboardHolder.thumbnail.setTag(position);
					
					Drawable thumb = imageLoader.getDrawable(position, callback);
					if (thumb != null) {
						dashboardHolder.thumbnail.setImageDrawable(thumb);
						dashboardHolder.thumbnail.setTag(null);
					} else {
						// Clears the image left over from the row's previous position while the
						// load for this position is pending.
						dashboardHolder.thumbnail.setImageBitmap(null);
					}
				}
				if (dashboardHolder.subtitle != null)
				{
					String text = subtitles[position];
					dashboardHolder.subtitle.setText(text); 
					// The subtitle is hidden when subtitles are off or the text is empty. For
					// example, "" gives GONE, so no blank line takes up space.
					if (showSubtitles && !text.equals("")) {
						dashboardHolder.subtitle.setVisibility(View.VISIBLE);
					} else {
						dashboardHolder.subtitle.setVisibility(View.GONE);
					}
				}
				if (dashboardHolder.title != null)
				{
					dashboardHolder.title.setText(titles[position]);
				}

			}
		}

		return view;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	
}
