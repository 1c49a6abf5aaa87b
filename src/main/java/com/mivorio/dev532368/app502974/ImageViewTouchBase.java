package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted to the view and centred (the base matrix) and applies the user's zoom and
 * pan on top of it (the supplementary matrix, whose scale 1 is the fitted size).
 */
public class ImageViewTouchBase extends ImageView {
	/**
	 * The zoom ceiling over the fitted size; getMaxZoom returns it and zoomTo clamps to it.
	 */
	static final float MAX_ZOOM = 3f;

	/**
	 * Bound to the main looper, so posted animators and deferred bitmap updates run on the UI
	 * thread, where views may be touched.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	final Matrix baseMatrix = new Matrix();
	final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	RotatedBitmap bitmapDisplayed = new RotatedBitmap(null, 0);
	// A bitmap given before the view had a size; it is posted once the view is laid out.
	private BitmapUpdater pendingUpdate;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		// ImageView applies setImageMatrix only with the MATRIX scale type; any other type would
		// ignore the base and supplementary matrices.
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// A deferred bitmap takes precedence over refitting the current one; it is cleared after
		// posting so it is posted once.
		if (pendingUpdate != null) {
			handler.post(pendingUpdate);
			pendingUpdate = null;
		} else if (changed && bitmapDisplayed.bitmap != null) {
			computeBaseMatrix();
			setImageMatrix(getImageViewMatrix());
			center();
		}
	}

	/**
	 * Shows the bitmap turned by rotation degrees and fitted to the view; reset drops the zoom and
	 * pan. Before the view is laid out the call is kept and posted after layout.
	 */
	final void displayBitmap(Bitmap bitmap, int rotation, boolean reset) {
		// Fitting needs the view size, which is 0 before the first layout; the call is replayed by
		// onLayout.
		if (getWidth() <= 0) {
			pendingUpdate = new BitmapUpdater(this, new RotatedBitmap(bitmap, rotation), reset);
			return;
		}
		setImageBitmap(bitmap);
		bitmapDisplayed = new RotatedBitmap(bitmap, rotation);
		if (bitmap != null) {
			computeBaseMatrix();
		} else {
			baseMatrix.reset();
		}
		if (reset) {
			suppMatrix.reset();
		}
		setImageMatrix(getImageViewMatrix());
	}

	private void computeBaseMatrix() {
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		float width = bitmapDisplayed.rotatedWidth;
		float height = bitmapDisplayed.rotatedHeight;
		baseMatrix.reset();
		// Turn about the bitmap centre and bring the rotated box back to the origin.
		baseMatrix.postTranslate(-bitmapDisplayed.width / 2f, -bitmapDisplayed.height / 2f);
		baseMatrix.postRotate(bitmapDisplayed.rotation);
		baseMatrix.postTranslate(width / 2f, height / 2f);
		// Fit the whole rotated bitmap: view 1080x1920 and bitmap 2000x1000 give min(0.54, 1.92) =
		// 0.54, so 1080x540 centred 690 px from the top.
		float scale = Math.min(viewWidth / width, viewHeight / height);
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
	}

	final Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		// The supplementary matrix is applied after the base one, so zoom and pan work in view
		// pixels on the already fitted image.
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/** The bitmap's bounds on the view. */
	final RectF getBitmapRect() {
		Bitmap bitmap = bitmapDisplayed.bitmap;
		if (bitmap == null) {
			return null;
		}
		RectF rect = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
		getImageViewMatrix().mapRect(rect);
		return rect;
	}

	/** The zoom over the fitted size. */
	final float getScale() {
		suppMatrix.getValues(matrixValues);
		// The supplementary matrix only ever receives uniform scales and translations here, so its
		// X scale is the zoom.
		return matrixValues[Matrix.MSCALE_X];
	}

	final float getMaxZoom() {
		return MAX_ZOOM;
	}

	/**
	 * Zooms about (centerX, centerY), kept between the fitted scale 1 and getMaxZoom().
	 */
	final void zoomTo(float scale, float centerX, float centerY) {
		// Clamped to [1, getMaxZoom()]: 5 becomes 3 and 0.5 becomes 1.
		scale = Math.max(1f, Math.min(getMaxZoom(), scale));
		// postScale multiplies onto the current zoom, so the step is relative: going from 2 to 3
		// posts 1.5.
		float deltaScale = scale / getScale();
		suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		center();
	}

	/**
	 * The offset (left, top) that would centre a side smaller than the view, or close the gap at
	 * an edge of a side larger than it; (0, 0) when nothing needs to move.
	 */
	final RectF getCenter() {
		RectF offset = new RectF(0f, 0f, 0f, 0f);
		RectF rect = getBitmapRect();
		if (rect == null) {
			return offset;
		}
		offset.left = centerOffset(rect.left, rect.right, getWidth());
		offset.top = centerOffset(rect.top, rect.bottom, getHeight());
		return offset;
	}

	private static float centerOffset(float start, float end, int viewSize) {
		// Narrower than the view: centre it. View 1080, image 100..640 gives (1080 - 540) / 2 -
		// 100 = 170.
		if (end - start < viewSize) {
			return (viewSize - (end - start)) / 2f - start;
		}
		// Wider than the view but with a gap at the start: image 50..2000 moves by -50 to touch
		// the left edge.
		if (start > 0f) {
			return -start;
		}
		if (end < viewSize) {
			return viewSize - end;
		}
		return 0f;
	}

	private void center() {
		RectF offset = getCenter();
		// Skips a matrix update when the image already sits where getCenter wants it.
		if (offset.left != 0f || offset.top != 0f) {
			moveBy(offset.left, offset.top);
		}
	}

	/** Moves the image freely, even past the view's edges. */
	final void moveBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	/** Moves the image, then keeps it within the view (see getCenter). */
	final void panBy(float dx, float dy) {
		moveBy(dx, dy);
		center();
	}

	/**
	 * Tells a pager whether a drag that way would pan the zoomed image, so it leaves that drag
	 * to this view.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF rect = getBitmapRect();
		if (rect == null) {
			return false;
		}
		// A pixel of slack keeps rounding at the fitted scale from blocking the pager.
		return direction < 0 ? rect.left < -1f : rect.right > getWidth() + 1f;
	}
}
