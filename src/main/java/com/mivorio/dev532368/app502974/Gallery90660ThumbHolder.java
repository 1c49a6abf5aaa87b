package com.mivorio.dev532368.app502974;

import android.widget.ImageView;

/**
 * Hold onto the ImageView containing the thumbnail bitmap
 */

final class Gallery90660ThumbHolder {
    ImageView thumbnail = null; // cached view of the thumbnail
}
