/*
 * Opens the gallery's content activity at the tapped grid position. The target class is looked up
 * by name at click time. The intent carries the position under "index_position" and sets
 * FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing instance are closed.
 */
package com.mivorio.dev532368.app502974;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
	final Gallery90657 gallery;

	GalleryItemClickListener(Gallery90657 gallery)
	{
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id)
	{
		// Jump to the main contents
		Class<?> contentsClass;
		try
		{
			contentsClass = Class
					.forName("com.mivorio.dev532368.app502974.Gallery90657_Content");
			Intent intent = new Intent(gallery, contentsClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);

			ActivityLauncher.launchIntent(gallery, intent);

		} catch (ClassNotFoundException e)
		{
			// Should not happen
		}
	}
}
