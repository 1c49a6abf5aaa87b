package com.mivorio.dev532368.app502974;

import android.widget.ImageView;

/**
 * Hold onto the ImageView containing the thumbnail bitmap
 */

final class Gallery90661ThumbHolder {
    /**
     * Null until the cell is inflated.
     */
    ImageView thumbnail = null; // cached view of the thumbnail
}
