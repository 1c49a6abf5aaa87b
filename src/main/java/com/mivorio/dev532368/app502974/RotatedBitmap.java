/*
 * Holds a Bitmap with a rotation and the width and height of the rotated image's bounds.
 */
package com.mivorio.dev532368.app502974;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
    Bitmap bitmap;
    int width;
    int height;
    int rotatedWidth;
    int rotatedHeight;
    int rotation;

    public RotatedBitmap(Bitmap bitmap, int rotation) {
        // Java's % keeps the sign, so 450 becomes 90 but -90 stays -90.
        this.rotation = rotation%360;
        this.setBitmap(bitmap);
    }

    public final int getRotation() {
        return this.rotation%360;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap leaves the previous sizes in place.
        if(this.bitmap!=null) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            this.computeRotatedSize();
        }
    }

    final void computeRotatedSize() {
        Matrix matrix = new Matrix();
        matrix.preTranslate((float) (-(this.width/2)),(float)(-(this.height/2)));
        matrix.postRotate((float) this.rotation);
        matrix.postTranslate((float)(this.width/2),(float)(this.width/2));
        RectF rectF = new RectF(0.0f, 0.0f, (float) this.width, (float) this.height);
        // mapRect gives the rotated rectangle's axis-aligned bounds; at 45 degrees a 100x100
        // bitmap yields about 141.4, which is cast down to 141.
        matrix.mapRect(rectF);
        this.rotatedWidth = (int) rectF.width();
        this.rotatedHeight = (int) rectF.height();
    }
}
