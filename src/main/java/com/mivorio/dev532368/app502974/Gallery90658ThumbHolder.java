package com.mivorio.dev532368.app502974;

import android.widget.ImageView;

/**
 * Hold onto the ImageView containing the thumbnail bitmap
 */

final class Gallery90658ThumbHolder {
    /**
     * Null until the cell is inflated; getView skips loading while it is null.
     */
    ImageView thumbnail = null; // cached view of the thumbnail
}
