/*
 * Holds a grid cell's thumbnail view, kept as the cell's tag for reuse.
 */
package com.mivorio.dev532368.app502974;

import android.widget.ImageView;

final class GridViewHolder {
	ImageView thumbnail = null;
}
