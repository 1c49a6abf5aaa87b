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

public final class Gallery90658PagerAdapter extends FragmentStatePagerAdapter {

    final Gallery90658_Content content;
    /**
     * Raw map from a boxed position to a WeakReference of the fragment there; an entry can stay in
     * the map after its referent is gone.
     */
    private Map fragmentRefs = new HashMap(); // Cache of fragment objects

   /**
     * Returns the fragment cached for the given position, or null.
     *
     * Only weak references to the fragments are kept.
     */

    public Fragment getCachedFragment(int id) {
        // The int id is autoboxed to Integer, so it matches the keys that instantiateItem stores.
        WeakReference<Fragment> reference = (WeakReference<Fragment>)fragmentRefs.get(id);
        // Null when no fragment was ever created for the position, or when it has been cleared or
        // garbage collected.
        return (reference != null ? reference.get() : null);
    }

    /**
     * Constructor - pass in reference to Activity that instantiated this object in order to manage its contents
     *
     * @param c - Content object
     * @param fm - FragmentManager
     */
    public Gallery90658PagerAdapter(Gallery90658_Content c, FragmentManager fm) {
        super(fm);

        // Only the content activity is stored; the superclass keeps the fragment manager.
        content = c; // The fragment manager itself is not kept
    }

    /**
     * Clears the weak reference of the destroyed item
     */
    public void destroyItem (ViewGroup container, int position, Object object) {
        // The superclass removes and saves the fragment first; afterwards only the weak reference
        // is cleared, and the map entry itself stays.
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
        // The page count is taken from the photo file array each time it is asked for, not cached.
        Resources r = content.getResources();
        String[] photos = r.getStringArray(R.array.Gallery90658_photo_files);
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
            String [] photoFiles = r.getStringArray(R.array.Gallery90658_photo_files);
            // Titles and captions are looked up by the same index as the files, so all three
            // arrays need at least as many entries as the file array.
            String [] photoTitles = r.getStringArray(R.array.Gallery90658_photo_titles);
            String [] photoCaptions = r.getStringArray(R.array.Gallery90658_photo_captions);

            if (photoFiles != null && photoTitles != null && photoCaptions != null) {
                /**
                 * The path is relative to the assets directory, so it has no initial slash '/'
                 */
                fragment = PhotoViewerFragment.newInstance("Gallery90658/gallery_502974_532368_90658/" + photoFiles[pos], photoTitles[pos], photoCaptions[pos]
                        ,content.visible, content.displayOption);
            }

        }

        // Null when the resources or any of the arrays are missing.
        return fragment; // arguments are set by the PhotoViewerFragment factory method
    }

    /**
     * Creates and adds the fragment as an item of this view pager,
     * and keeps a weak reference to it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may give back a restored fragment instead of calling getItem, so the
        // cache is refreshed here in both cases.
        Object object = super.instantiateItem(container, position);
        if (object != null) {
            // Remove reference to the old fragment and add reference to the new fragment
            PhotoViewerFragment fragment = (PhotoViewerFragment)object;
            WeakReference removeRef = (WeakReference)fragmentRefs.get(position);
            if (removeRef != null) {
                removeRef.clear();
            }

            // Any earlier fragment cached for this position is replaced.
            fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(fragment)); // new weak reference
        }

        return object;
    }
}
