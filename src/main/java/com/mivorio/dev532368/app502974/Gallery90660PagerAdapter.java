package com.mivorio.dev532368.app502974;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages the list of PhotoViewerFragment Objects.
 */

public final class Gallery90660PagerAdapter extends FragmentStatePagerAdapter {

    final Gallery90660_Content content;
    private Map fragmentRefs = new HashMap(); // Cache of fragment objects

   /**
     * Returns the fragment cached for the given position, or null.
     *
     * Only weak references to the fragments are kept.
     */

    public Fragment getCachedFragment(int id) {
        // Null when the entry is missing, cleared or collected.
        WeakReference<Fragment> reference = (WeakReference<Fragment>)fragmentRefs.get(id);
        return (reference != null ? reference.get() : null);
    }

    /**
     * Constructor - pass in reference to Activity that instantiated this object in order to manage its contents
     *
     * @param c - Content object
     * @param fm - FragmentManager
     */
    public Gallery90660PagerAdapter(Gallery90660_Content c, FragmentManager fm) {
        super(fm);

        content = c; // The fragment manager itself is not kept
    }

    /**
     * Clears the weak reference of the destroyed item
     */
    public void destroyItem (ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        WeakReference removeRef = (WeakReference)fragmentRefs.get(position);
        if (removeRef != null) {
            removeRef.clear(); // Clear the cached reference
        }

    }

    /**
     * Get number of View pages
     */
    @Override
    public int getCount() {
        Resources r = content.getResources();
        String[] photos = r.getStringArray(R.array.Gallery90660_photo_files);
        return photos.length;
    }

    /**
     * getItem() returns the fragment to display in the pager.
     *
     * @param pos - position, really the index of the item in the array resource.
     */
    @Override
    public Fragment getItem(int pos) {
        PhotoViewerFragment fragment = null;
        Resources r = content.getResources();

        if (r != null) {
            //  Get the filename, captions and titles for this entry.
            String [] photoFiles = r.getStringArray(R.array.Gallery90660_photo_files);
            String [] photoTitles = r.getStringArray(R.array.Gallery90660_photo_titles);
            String [] photoCaptions = r.getStringArray(R.array.Gallery90660_photo_captions);

            if (photoFiles != null && photoTitles != null && photoCaptions != null) {
                /**
                 * The path is relative to the assets directory, so it has no initial slash '/'
                 */
                fragment = PhotoViewerFragment.newInstance("Gallery90660/gallery_502974_532368_90660/" + photoFiles[pos], photoTitles[pos], photoCaptions[pos]
                        ,content.visible, content.displayOption);
            }

        }

        return fragment; // arguments are set by the PhotoViewerFragment factory method
    }

    /**
     * Creates and adds the fragment as an item of this view pager,
     * and keeps a weak reference to it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This may be a restored fragment; the cache is refreshed either way.
        Object object = super.instantiateItem(container, position);
        if (object != null) {
            // Remove reference to the old fragment and add reference to the new fragment
            PhotoViewerFragment fragment = (PhotoViewerFragment)object;
            WeakReference removeRef = (WeakReference)fragmentRefs.get(position);
            if (removeRef != null) {
                removeRef.clear();
            }

            fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(fragment)); // new weak reference
        }

        return object;
    }
}
