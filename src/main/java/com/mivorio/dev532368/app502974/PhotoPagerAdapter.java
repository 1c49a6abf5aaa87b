/*
 * Supplies a pager with one PhotoViewerFragment per entry in the gallery's photo file array. Each
 * fragment is built from the matching title and caption entries plus the content activity's
 * visible and displayOption settings. A map from position to a weak reference of each instantiated
 * fragment lets getFragment reach a live page without keeping it alive. instantiateItem replaces a
 * position's entry and destroyItem clears it. The arrays are reread from resources on every count
 * and item call.
 */
package com.mivorio.dev532368.app502974;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
	final Gallery90657_Content content;
        /**
         * Maps Integer positions to WeakReference values. A cleared or collected reference makes
         * getFragment return null.
         */
        private Map fragmentRefs;

	public PhotoPagerAdapter(Gallery90657_Content content, FragmentManager fm) {
		super(fm);
                fragmentRefs = new HashMap();
		this.content = content;
	}

        public final Fragment getFragment(int position) {
        // Returns null for a position that was never instantiated, or whose reference was cleared
        // in destroyItem or by collection.
        WeakReference fragmentRef = (WeakReference) (this.fragmentRefs).get(position);
        if(fragmentRef == null) {
            return null;
        } else {
            return (Fragment)fragmentRef.get();
        }
    }

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
                // The map entry stays in place, but its reference is emptied so the destroyed
                // fragment is no longer reachable here.
                WeakReference fragmentRef = (WeakReference)(this.fragmentRefs).get(position);
                if(fragmentRef != null) {
                    fragmentRef.clear();
                }
        }

	@Override
	public final int getCount() {
		Resources res = content.getResources();
		// The page count equals the number of photo file entries; titles and captions are not
		// consulted.
		String[] photoFiles = res.getStringArray(R.array.Gallery90657_photo_files);
		
		return photoFiles.length;
	}

	@Override
	public final Fragment getItem(int position) {
		Resources res = content.getResources();
		if (res != null) {
			// read file resources
			String[] photoFiles = res.getStringArray(R.array.Gallery90657_photo_files);
			String[] photoTitles = res.getStringArray(R.array.Gallery90657_photo_titles);
			String[] photoCaptions = res.getStringArray(R.array.Gallery90657_photo_captions);
	
			// Titles and captions need at least as many entries as files, since all three are
			// indexed by the same position.
			if (photoFiles != null && photoTitles != null && photoCaptions != null) {
				String folder = "Gallery90657/gallery_502974_532368_90657/";
				String photo = folder + photoFiles[position];
				String title = photoTitles[position];
				String caption = photoCaptions[position];
	
				return PhotoViewerFragment.newInstance(photo, title,
						caption, content.visible, content.displayOption);
			}
		}
		return null;
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
            Object o = super.instantiateItem(container, position);
            if (o != null) {
                // The cast relies on getItem building only PhotoViewerFragment pages.
                PhotoViewerFragment fragment = (PhotoViewerFragment)o;
                WeakReference fragmentRef = (WeakReference)(this.fragmentRefs).get(position);
                // Clears any older reference for this position before storing the new fragment's
                // reference.
                if (fragmentRef != null)
                  fragmentRef.clear();
                this.fragmentRefs.put(position, new WeakReference(fragment));
            }
            return o;
	}
}
