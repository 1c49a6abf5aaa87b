/*
 * Decodes an image stream at reduced size. decodeSampled first reads only the bounds, then asks
 * computeSampleSize for a power-of-two divisor for a 1024 by 1024 target capped by the static
 * texture limits. It then rewinds the stream and decodes again with that divisor.
 */
package com.mivorio.dev532368.app502974;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageSampler {
	
	/**
	 * Device texture limits. A value of zero or less means unknown, and 1024 is used instead.
	 */
	static int maxTextureWidth;
	static int maxTextureHeight;
	
	static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;
	    
	    int maxWidth = (maxTextureWidth > 0)?maxTextureWidth:1024;
	    int maxHeight = (maxTextureHeight > 0)?maxTextureHeight:1024;
	    
	    // Only a limit below 1024 lowers the requested size; a larger limit leaves the caller's
	    // size unchanged.
	    if (1024 > maxWidth) {
	    	reqWidth = maxWidth;
	    }
	    if (1024 > maxHeight) {
	    	reqHeight = maxHeight;
	    }

	    // Example: 3000 by 2000 against 1024 tries 1, then 2 (1500 is still too wide), then 4,
	    // where 750 by 500 fits, so the result is 4.
	    while ((height / inSampleSize) > reqHeight
	                || (width / inSampleSize) > reqWidth) {
	        inSampleSize *= 2;
	    }
	    
	    return inSampleSize;
	}
	
	public static Bitmap decodeSampled(InputStream is) {
		
	    // Decode image size with the stream
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    
	    BitmapFactory.decodeStream(is, null, options);
	    
	    options.inSampleSize = computeSampleSize(options, 1024, 1024);
	    
	    options.inJustDecodeBounds = false;

	    try {
	        // The stream must support reset back to its start. If reset fails, only a warning is
	        // logged, and the second decode reads from where the bounds pass stopped.
	        is.reset();
	    }
	    catch (IOException e) {
	        Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
	    }

	    return BitmapFactory.decodeStream(is, null, options);
	}
}
