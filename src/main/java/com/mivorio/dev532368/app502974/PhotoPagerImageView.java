package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The zoomable photo on a viewer page.
 */
public class PhotoPagerImageView extends ImageViewTouch {

	public PhotoPagerImageView(Context context) {
		this(context, null);
	}

	public PhotoPagerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the bitmap fitted to the view with the zoom reset. */
	public void setImageBitmapReset(Bitmap bitmap) {
		// The pinch factor is reset together with the matrix, so the next pinch starts from the
		// fitted scale.
		currentScaleFactor = 1f;
		// Viewer photos are never rotated.
		displayBitmap(bitmap, 0, true);
	}
}
