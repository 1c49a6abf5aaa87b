/*
 * Supplies one PhotoViewerFragment page for each entry of the gallery's photo file array, pairing
 * it with the title and caption at the same index. instantiateItem records each page in a map of
 * weak references keyed by position. destroyItem clears that reference, and getExistingFragment
 * reads it back. Callers can therefore reach a live page without keeping it from being garbage
 * collected.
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

public final class Gallery90661PagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Maps a position to a WeakReference of its page. Entries are cleared but never removed, so a
	 * key may map to an emptied reference.
	 */
	private Map fragments;
	
	final Gallery90661_Content gallery;
	
	public Gallery90661PagerAdapter(Gallery90661_Content gallery, FragmentManager fm) {
		super(fm);
		fragments = new HashMap();
		this.gallery = gallery;
	}
	
	public final Fragment getExistingFragment(int position) {
		WeakReference fRef = (WeakReference) fragments.get(position);
		return (fRef != null)?(Fragment) fRef.get():null;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		super.destroyItem(container, position, object);
		WeakReference fRef = (WeakReference) fragments.get(position);
		if (fRef != null) {
			fRef.clear();
		}
	}

	@Override
	public final int getCount() {
		// The page count follows only the files array. The titles and captions arrays are read at
		// the same positions, so each must be at least as long.
		return gallery.getResources().getStringArray(R.array.Gallery90661_photo_files).length;
	}

	@Override
	public final Fragment getItem(int position) {
		Resources r = gallery.getResources();
		Fragment fragment = null;
		if (r != null) {
			final String[] files = r.getStringArray(R.array.Gallery90661_photo_files);
			final String[] titles = r.getStringArray(R.array.Gallery90661_photo_titles);
			final String[] captions = r.getStringArray(R.array.Gallery90661_photo_captions);
			if (files != null && titles != null && captions != null) {
				// The file name gets the gallery's asset folder prefix. The page receives the
				// gallery's visible flag and display option as they are when the page is created.
				fragment = PhotoViewerFragment.newInstance("Gallery90661/gallery_502974_532368_90661/" + files[position], titles[position], captions[position], gallery.visible, gallery.displayOption);
			}
		}
		return fragment;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The superclass may return a fragment it already holds without calling getItem. Recording
		// the page here therefore covers both new and reused pages.
		Object fragment = super.instantiateItem(container, position);
		if (fragment != null) {
			PhotoViewerFragment photoFragment = (PhotoViewerFragment) fragment;
			WeakReference oldRef = (WeakReference) fragments.get(position);
			if (oldRef != null) {
				oldRef.clear();
			}
			fragments.put(position, new WeakReference(photoFragment));
		}
		return fragment;
	}

}
