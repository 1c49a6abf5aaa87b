/*
 * Caches a list row's title, subtitle and thumbnail views, stored as the row's tag.
 */
package com.mivorio.dev532368.app502974;

import android.widget.ImageView;
import android.widget.TextView;

final class DashboardViewHolder
{
	TextView title = null;
	TextView subtitle = null;
	ImageView thumbnail = null;
	int index = 0;
}
