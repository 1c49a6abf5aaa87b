/*
 * Robolectric tests of the dashboard screen. Its list has one row per gallery with a title, a
 * subtitle and an icon that loads later, and tapping a row starts the activity named in the
 * classes array. An unknown class name starts nothing, and DrawableLoader returns cached icons at
 * once and delivers queued ones through a callback. Icons load on background threads, so idleUntil
 * alternates short sleeps with main looper idles until a condition holds; GalleryGridTest reuses
 * it.
 */
package com.mivorio.dev532368.app502974;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Idles the main looper until the condition holds, giving background loaders time to post. */
    static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds. On timeout it returns without failing,
        // so callers assert the condition afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ListView laidOutList(Dashboard dashboard) {
        View decor = dashboard.getWindow().getDecorView();
        // A ListView creates its rows only during layout, so the decor view is measured and laid
        // out at a fixed 480 by 800 before any row is read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return (ListView) dashboard.findViewById(R.id.dashboard_list);
    }

    @Test
    public void menuShowsEveryGalleryRowWithTitleSubtitleAndIcon() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().visible().get();
        final ListView list = laidOutList(dashboard);
        // Five rows, one per gallery, all of which fit in the 800-pixel height.
        assertEquals(5, list.getChildCount());
        // Thumbnails arrive from background loaders, so wait until every visible row's thumbnail
        // has a drawable.
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((ImageView) list.getChildAt(i).findViewById(R.id.dashboard_thumbnail)).getDrawable() == null) return false;
            }
            return true;
        });
        String[] titles = dashboard.getResources().getStringArray(R.array.activity_000_titles);
        String[] subtitles = dashboard.getResources().getStringArray(R.array.activity_000_subtitles);
        for (int i = 0; i < 5; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
            TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
            // A row with an empty subtitle hides its TextView (GONE); otherwise the subtitle is
            // VISIBLE.
            assertEquals(subtitles[i].isEmpty() ? View.GONE : View.VISIBLE, subtitle.getVisibility());
            assertNotNull("icon of row " + i, ((ImageView) row.findViewById(R.id.dashboard_thumbnail)).getDrawable());
        }
    }

    @Test
    public void rowTapStartsThatRowsGallery() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().visible().get();
        ListView list = laidOutList(dashboard);
        String[] classes = dashboard.getResources().getStringArray(R.array.activity_000_classes);
        for (int i = 0; i < classes.length; i++) {
            // The row's position is passed as both the position and the id.
            list.performItemClick(list.getChildAt(i), i, i);
            final Intent[] started = new Intent[1];
            // The start can come through a posted task, so poll until an intent is recorded.
            // Assigning inside the lambda keeps the intent for the checks below.
            idleUntil(() -> (started[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
            assertNotNull("row " + i, started[0]);
            // Class names in the array are relative to the package: the component is the package
            // name, a dot, then the array entry.
            assertEquals(dashboard.getPackageName() + "." + classes[i], started[0].getComponent().getClassName());
        }
    }

    @Test
    public void unknownClassNameStartsNothing() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // Launching a class that does not exist must not start any activity.
        ActivityLauncher.launchActivityByName(dashboard, "NoSuchScreen", "Nothing");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void drawableLoaderServesCacheLoadsQueuedIconsAndIgnoresUnknownIndexes() throws Exception {
        LruDrawableCache cache = new LruDrawableCache(RuntimeEnvironment.getApplication());
        DrawableLoader loader = new DrawableLoader(cache, RuntimeEnvironment.getApplication());
        final List<Drawable> delivered = new ArrayList<>();
        DrawableCallback callback = delivered::add;

        // Queued load: nothing at once, the icon arrives through the callback and is cached.
        assertNull(loader.getDrawable(1, callback));
        idleUntil(() -> !delivered.isEmpty());
        assertEquals(1, delivered.size());
        assertTrue(cache.containsDrawable(1));

        // Cache hit: returned at once, no callback.
        Bitmap cached = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        cache.putDrawable(2, new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), cached));
        // assertSame on the bitmap shows the cached drawable came back as it was, not reloaded.
        assertSame(cached, ((BitmapDrawable) loader.getDrawable(2, callback)).getBitmap());

        // An index past the icon array gives no callback.
        assertNull(loader.getDrawable(99, callback));
        // A load that never happens gives no signal, so the test waits a fixed 100 ms and idles
        // once before checking that the count is still 1.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, delivered.size());
    }
}
