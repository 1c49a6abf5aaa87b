/*
 * Drives PhotoPagerImageView with built touch streams under Robolectric and checks the bitmap
 * rectangle and relative scale after fitting, pinching, double taps, drags, flings, taps and long
 * presses. Each view test first calls show to lay the view out at 200x200. It builds its events
 * through event so they share one down time, and it advances the paused main looper with idle so
 * that animations and gesture timeouts run. Two smaller tests check the span and focus of
 * TwoFingerGestureDetector on its own, and the swapped sizes of RotatedBitmap.
 */
package com.mivorio.dev532368.app502974;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
	// The second pointer goes down (+ 1: lifts).
	private static final int POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	private PhotoPagerImageView view;
	/**
	 * Down time shared by every event of a test; each event's time is this plus its offset, so
	 * only the offsets matter.
	 */
	private long time;

	@Before
	public void setUp() {
		view = new PhotoPagerImageView(RuntimeEnvironment.getApplication());
		time = SystemClock.uptimeMillis();
	}

	/** Lays the view out at 200x200 and shows a bitmap of the given size. */
	private void show(int width, int height) {
		// The bitmap is set before measure and layout, so fitting has to happen once the size
		// becomes known.
		view.setImageBitmapReset(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 200, 200);
		idle(0);
	}

	private static void idle(long ms) {
		// Moves Robolectric's paused main-looper clock on by ms and runs everything due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** An event at time + at ms with one pointer per (x, y) pair. */
	private MotionEvent event(int action, long at, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1f;
			coords[i].size = 1f;
		}
		return MotionEvent.obtain(time, time + at, action, count, properties, coords,
				0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	private void touch(int action, long at, float... xy) {
		view.dispatchTouchEvent(event(action, at, xy));
	}

	private void tap(long at, float x, float y) {
		touch(MotionEvent.ACTION_DOWN, at, x, y);
		// 50 ms between down and up keeps this a tap and not a long press.
		touch(MotionEvent.ACTION_UP, at + 50, x, y);
	}

	private void assertRect(float left, float top, float right, float bottom) {
		RectF rect = view.getBitmapRect();
		assertEquals(left, rect.left, 0.01f);
		assertEquals(top, rect.top, 0.01f);
		assertEquals(right, rect.right, 0.01f);
		assertEquals(bottom, rect.bottom, 0.01f);
	}

	@Test
	public void bitmapSetBeforeLayoutIsShownFittedAndCentred() {
		show(100, 50);

		assertNotNull(view.getDrawable());
		// 100x50 fitted into 200x200 takes min(200/100, 200/50) = 2, giving 200x100, centred
		// vertically from 50 to 150.
		assertRect(0f, 50f, 200f, 150f);
	}

	@Test
	public void spreadZoomsAboutFocusInProportionUpToMax() {
		show(100, 100);
		touch(MotionEvent.ACTION_DOWN, 0, 70f, 80f);
		touch(POINTER_DOWN, 10, 70f, 80f, 170f, 80f);
		// Span 100 to 150 about the focus (120, 80).
		touch(MotionEvent.ACTION_MOVE, 20, 60f, 80f, 180f, 80f);
		// Span 150 over the start span 100 gives 1.5; scaling about (120, 80) gives left 120 -
		// 120*1.5 = -60, right 120 + 80*1.5 = 240, top 80 - 80*1.5 = -40 and bottom 80 + 120*1.5 =
		// 260.
		touch(MotionEvent.ACTION_MOVE, 30, 45f, 80f, 195f, 80f);

		assertEquals(1.5f, view.getScale(), 0.001f);
		assertRect(-60f, -40f, 240f, 260f);

		// Span 600 asks for 6 times the start, which is held at the maximum of 3.
		touch(MotionEvent.ACTION_MOVE, 40, -180f, 80f, 420f, 80f);
		assertEquals(3f, view.getScale(), 0.001f);
	}

	@Test
	public void doubleTapZoomsInAndSecondZoomsBack() {
		show(100, 100);
		tap(0, 100f, 100f);
		tap(150, 100f, 100f);
		// 500 ms lets the zoom animation run to its end.
		idle(500);
		assertEquals(3f, view.getScale(), 0.001f);

		tap(1000, 60f, 60f);
		tap(1150, 60f, 60f);
		idle(500);
		assertEquals(1f, view.getScale(), 0.001f);
		assertRect(0f, 0f, 200f, 200f);
	}

	@Test
	public void dragPansOnlyWhenZoomed() {
		show(100, 100);
		touch(MotionEvent.ACTION_DOWN, 0, 100f, 100f);
		touch(MotionEvent.ACTION_MOVE, 100, 150f, 100f);
		touch(MotionEvent.ACTION_UP, 200, 150f, 100f);
		assertRect(0f, 0f, 200f, 200f);

		// Zooming 2x about the centre makes the rectangle -100..300 on both axes; the same
		// 50-pixel drag then shifts only x.
		view.zoomTo(2f, 100f, 100f);
		touch(MotionEvent.ACTION_DOWN, 1000, 100f, 100f);
		touch(MotionEvent.ACTION_MOVE, 1100, 150f, 100f);
		touch(MotionEvent.ACTION_UP, 1200, 150f, 100f);
		assertRect(-50f, -100f, 350f, 300f);
	}

	@Test
	public void flingGlidesAndEndsWithinTheView() {
		show(100, 100);
		view.zoomTo(2f, 100f, 100f);
		// A drag of 30 pixels in 30 ms: the drag alone moves the image to left -70.
		touch(MotionEvent.ACTION_DOWN, 0, 100f, 100f);
		touch(MotionEvent.ACTION_MOVE, 10, 110f, 100f);
		touch(MotionEvent.ACTION_MOVE, 20, 120f, 100f);
		touch(MotionEvent.ACTION_MOVE, 30, 130f, 100f);
		// The up comes at the same time as the last move, so the release speed is that of the
		// moves, 1 pixel per ms.
		touch(MotionEvent.ACTION_UP, 30, 130f, 100f);
		idle(1000);

		// The glide carries the left edge past 0, and the image ends clamped with its edge on the
		// view's: 0..400 across, with y untouched.
		assertRect(0f, -100f, 400f, 300f);
		RectF offset = view.getCenter();
		assertEquals(0f, offset.left, 0f);
		assertEquals(0f, offset.top, 0f);
	}

	@Test
	public void flingWhoseDownWentElsewhereIsIgnored() {
		show(100, 100);
		view.zoomTo(2f, 100f, 100f);
		// The down was taken by another view, so the detector has no down event to hand on.
		touch(MotionEvent.ACTION_MOVE, 0, 100f, 100f);
		touch(MotionEvent.ACTION_MOVE, 10, 120f, 100f);
		touch(MotionEvent.ACTION_UP, 20, 140f, 100f);
		idle(1000);

		// The rectangle keeps the zoomed -100..300: neither drag nor fling moved it.
		assertRect(-100f, -100f, 300f, 300f);
	}

	@Test
	public void singleTapRunsClickListener() {
		show(100, 100);
		AtomicInteger clicks = new AtomicInteger();
		view.setOnClickListener(v -> clicks.incrementAndGet());
		tap(0, 100f, 100f);
		// Waiting past the double-tap timeout lets the single tap be confirmed.
		idle(1000);

		assertEquals(1, clicks.get());
		assertEquals(1f, view.getScale(), 0f);
	}

	@Test
	public void longPressRunsLongClickListener() {
		show(100, 100);
		AtomicInteger longClicks = new AtomicInteger();
		view.setOnLongClickListener(v -> longClicks.incrementAndGet() > 0);
		touch(MotionEvent.ACTION_DOWN, 0, 100f, 100f);
		idle(1000);
		touch(MotionEvent.ACTION_UP, 1000, 100f, 100f);

		assertEquals(1, longClicks.get());
	}

	@Test
	public void zoomIsClampedAndDoubleTapScaleTurnsBackAtMax() {
		show(100, 100);
		// 10 is above the maximum and 0.2 below the fitted scale of 1, so both are clamped.
		view.zoomTo(10f, 50f, 50f);
		assertEquals(view.getMaxZoom(), view.getScale(), 0.001f);
		view.zoomTo(0.2f, 50f, 50f);
		assertEquals(1f, view.getScale(), 0.001f);
		assertRect(0f, 0f, 200f, 200f);

		// Below the maximum a double tap goes to the maximum; at the maximum it turns back to 1.
		assertEquals(3f, view.computeDoubleTapScale(1.5f, 3f), 0f);
		assertEquals(1f, view.computeDoubleTapScale(3f, 3f), 0f);
	}

	@Test
	public void twoFingerDetectorMeasuresSpanAndFocus() {
		TwoFingerGestureDetector detector = new TwoFingerGestureDetector(RuntimeEnvironment.getApplication(), d -> false);
		assertFalse(detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100f, 50f)));
		detector.onTouchEvent(event(POINTER_DOWN, 10, 100f, 50f, 300f, 150f));
		assertTrue(detector.inProgress);
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 20, 100f, 50f, 400f, 250f));

		// The start span is the distance from (100, 50) to (300, 150); after the move the second
		// pointer is at (400, 250), giving hypot(300, 200), and the focus is the midpoint (250,
		// 150).
		assertEquals(Math.hypot(200, 100), detector.getStartSpan(), 0.01);
		assertEquals(Math.hypot(300, 200), detector.getCurrentSpan(), 0.01);
		assertEquals(250f, detector.focusX, 0.01f);
		assertEquals(150f, detector.focusY, 0.01f);

		// POINTER_DOWN + 1 is the pointer-up of index 1, which ends the gesture with one finger
		// left.
		detector.onTouchEvent(event(POINTER_DOWN + 1, 30, 100f, 50f, 400f, 250f));
		assertFalse(detector.inProgress);
	}

	@Test
	public void rotatedBitmapSwapsSizesAtNinetyDegrees() {
		RotatedBitmap rotated = new RotatedBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 90);

		// At 90 degrees the width and height swap, so 100x50 reads as 50x100.
		assertEquals(50, rotated.rotatedWidth);
		assertEquals(100, rotated.rotatedHeight);
	}
}
