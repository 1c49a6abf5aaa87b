/*
 * Extends DashboardAdapter by giving each row view a background drawable chosen by its position.
 * With rounding off, every row gets one default selector. When stretched, the first row gets a top
 * image and every other row gets a middle image. Otherwise rows get a single, top, middle or
 * bottom image, like a grouped panel.
 */
package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class StyledDashboardAdapter extends DashboardAdapter {
	
	private boolean stretched;
	
	/**
	 * A zero in either roundedMode or roundedCount selects the plain default background for every
	 * row.
	 */
	private int roundedMode = 0;
	private int roundedCount = 3;
	
	private int defaultBackground = R.drawable.dash_list_selector_holo_light_000;
	
	private int topStretchedBackground = R.drawable.selector_panel_list_top_when_stretched_000;
	private int middleStretchedBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
	private int singleBackground = R.drawable.selector_panel_list_single_000;
	private int topBackground = R.drawable.selector_panel_list_top_000;
	private int middleBackground = R.drawable.selector_panel_list_middle_000;
	private int bottomBackground = R.drawable.selector_panel_list_bottom_000;
	
	
	public StyledDashboardAdapter(Context context) {
		super(context);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The background is set on every returned view, recycled ones included, so a reused row
		// never keeps another position's image.
		View view = super.getView(position, convertView, parent);
		if (view != null) {
			if (roundedMode == 0 || roundedCount == 0) {
				view.setBackgroundResource(defaultBackground);
			} else if (stretched) {
				if (position == 0) {
					view.setBackgroundResource(topStretchedBackground);
				} else {
					view.setBackgroundResource(middleStretchedBackground);
				}
			} else {
				// pick the panel background by the item's place in the list
				if (position == 0) {
					// A one-row list is both first and last, so it gets the single image rather
					// than the top one.
					if (super.getCount() == 1) {
						view.setBackgroundResource(singleBackground);
					} else {
						view.setBackgroundResource(topBackground);
					}
				} else if (position == super.getCount() - 1) {
					view.setBackgroundResource(bottomBackground);
				} else {
					view.setBackgroundResource(middleBackground);
				}
				
			}
		}
		return view;
	}
}
