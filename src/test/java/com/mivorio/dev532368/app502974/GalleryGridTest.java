/*
 * Robolectric tests of the gallery grid screens, run with native graphics so decoded bitmaps have
 * real pixels to compare. They check that each grid shows its index thumbnails and that the
 * gallery resource arrays match the assets. They also cover tapping a photo, the long-press
 * wallpaper and share actions, the asset provider, the options menu, and a race in BitmapLoader's
 * queue. The media store is replaced by IndexingMediaStore and WallpaperManager by
 * StoredWallpaper, so the files and bitmaps the app writes can be checked directly.
 */
package com.mivorio.dev532368.app502974;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryGridTest {

    /**
     * Suffixes of the five gallery activities; start and array build the class names and resource
     * names from them.
     */
    private static final String[] GALLERIES = { "90657", "90658", "90659", "90660", "90661" };

    /**
     * Asset folder of gallery 90657's photos, with a trailing slash so a file name can be
     * appended.
     */
    private static final String PHOTO = "Gallery90657/gallery_502974_532368_90657/";

    private final Context app = RuntimeEnvironment.getApplication();

    private static Activity start(String gallery) throws Exception {
        // The class is loaded by name so one loop covers every gallery. asSubclass throws if the
        // class is not an Activity.
        Class<? extends Activity> screen = Class.forName("com.mivorio.dev532368.app502974.Gallery" + gallery).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen).setup().visible().get();
    }

    /**
     * The media store of a device, which indexes each file written under Pictures (the fake one
     * Robolectric has does not look at files).
     */
    public static final class IndexingMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor found = new MatrixCursor(columns);
            // args[0] is treated as a file path: the result has one row with id 7 if that file
            // exists, and no rows if it does not. The wallpaper test then expects 7 at the end of
            // the content URI.
            if (new File(args[0]).exists()) found.addRow(new Object[] { 7 });
            return found;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /**
     * Keeps the wallpaper that is set (Robolectric's own WallpaperManager shadow needs a class of a
     * later SDK than 35).
     */
    @Implements(WallpaperManager.class)
    public static final class StoredWallpaper {
        /**
         * Static so the test can read the last bitmap the app set as wallpaper.
         */
        static Bitmap wallpaper;
        @Implementation
        protected int setStream(InputStream stream, Rect crop, boolean backup, int which) {
            // The stream is decoded so the image can be compared by pixel. The int returned is a
            // wallpaper id, here any nonzero number.
            wallpaper = BitmapFactory.decodeStream(stream);
            return 1;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String[] array(String gallery, String kind) {
        Resources res = app.getResources();
        // Arrays are named Gallery<suffix>_photo_<kind>, for example Gallery90657_photo_files. A
        // missing array gives identifier 0, and getStringArray then throws.
        return res.getStringArray(res.getIdentifier("Gallery" + gallery + "_photo_" + kind, "array", app.getPackageName()));
    }

    private byte[] asset(String path) throws IOException {
        try (InputStream in = app.getAssets().open(path)) {
            return in.readAllBytes();
        }
    }

    /**
     * Compares images by one centre pixel, so the two bitmaps need not be the same size.
     */
    private static int colour(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Long-presses the grid cell and picks the context menu entry with the given title. */
    private static void longPress(Activity gallery, int position, int title) {
        GridView grid = gallery.findViewById(R.id.gridview);
        // showContextMenuForChild returns true only if a context menu was shown. Robolectric shows
        // it as an AlertDialog whose list adapter holds the entries.
        assertTrue(grid.showContextMenuForChild(grid.getChildAt(position)));
        idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = menu.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Entries are matched by their text against the title resource, so the entry is found
            // wherever it sits in the menu.
            if (gallery.getString(title).equals(String.valueOf(items.getItem(i)))) {
                shadowOf(menu).clickOnItem(i);
                idle();
                return;
            }
        }
        fail("no menu entry " + gallery.getString(title));
    }

    private static Intent chosen(Activity gallery, String chooserAction) {
        // The app wraps its intent in a chooser; the intent that is actually offered is the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(chooserAction, target.getAction());
        return target;
    }

    @Test
    public void eachGridShowsItsIndexThumbnailsFromTheAssets() throws Exception {
        for (String gallery : GALLERIES) {
            Activity screen = start(gallery);
            GridView grid = screen.findViewById(R.id.gridview);
            String[] index = array(gallery, "index_files");
            // One grid cell per index file.
            assertEquals(gallery, index.length, grid.getChildCount());
            for (int i = 0; i < index.length; i++) {
                ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
                // Thumbnails decode in the background, so wait up to 500 rounds of 10 ms for each
                // one.
                for (int wait = 0; wait < 500 && thumbnail.getDrawable() == null; wait++) {
                    Thread.sleep(10);
                    idle();
                }
                // A positive width shows the cell was laid out, not only created.
                assertTrue(gallery, thumbnail.getWidth() > 0);
                Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
                byte[] file = asset("Gallery" + gallery + "/gallery_502974_532368_" + gallery + "/" + index[i]);
                // The thumbnail's centre colour must match that of its index file, decoded
                // straight from the assets.
                assertEquals(gallery + " " + i, colour(BitmapFactory.decodeByteArray(file, 0, file.length)), colour(shown));
            }
        }
    }

    @Test
    public void aThumbnailQueuedAsTheLoaderFindsItsQueueEmptyStillArrives() throws Exception {
        BitmapLoader loader = BitmapLoader.create(app);
        Thread test = Thread.currentThread();
        CountDownLatch sawEmpty = new CountDownLatch(1);
        // The worker, once it finds the queue empty, stays a while before its thread ends.
        ArrayList<Object> queue = new ArrayList<Object>() {
            private boolean paused;
            @Override public boolean isEmpty() { return pauseIfEmpty(super.size()) == 0; }
            @Override public int size() { return pauseIfEmpty(super.size()); }
            private int pauseIfEmpty(int size) {
                // Only the worker's first empty check pauses; the test thread's own calls are
                // never delayed.
                if (size == 0 && !paused && Thread.currentThread() != test) {
                    paused = true;
                    sawEmpty.countDown();
                    SystemClock.sleep(300);
                }
                return size;
            }
        };
        Field requestQueue = BitmapLoader.class.getDeclaredField("requestQueue");
        requestQueue.setAccessible(true);
        // Swapped in by reflection before anything is loaded, so the worker only ever reads this
        // list.
        requestQueue.set(loader, queue);
        List<BitmapDrawable> delivered = new ArrayList<>();
        String[] index = array("90657", "index_files");

        // null means there is no cached bitmap: the photo is queued, and its drawable arrives
        // later through the callback.
        assertNull(loader.loadBitmap(PHOTO + index[0], delivered::add));
        // The second photo is queued only once the worker has found the queue empty and is
        // pausing, so the request lands in that window.
        assertTrue(sawEmpty.await(5, TimeUnit.SECONDS));
        assertNull(loader.loadBitmap(PHOTO + index[1], delivered::add));
        // Both photos must be delivered, which shows the second request was still picked up.
        DashboardTest.idleUntil(() -> delivered.size() == 2);
        assertEquals(2, delivered.size());
    }

    @Test
    public void eachGalleryArraysAndAssetsLineUp() throws Exception {
        for (String gallery : GALLERIES) {
            String[] photos = array(gallery, "files");
            // Every gallery has photos, and its files, index files, titles and captions arrays
            // have the same length, since one position indexes all four.
            assertTrue(gallery, photos.length > 0);
            assertEquals(gallery, photos.length, array(gallery, "index_files").length);
            assertEquals(gallery, photos.length, array(gallery, "titles").length);
            assertEquals(gallery, photos.length, array(gallery, "captions").length);
            String folder = "Gallery" + gallery + "/gallery_502974_532368_" + gallery + "/";
            for (int i = 0; i < photos.length; i++) {
                // asset throws IOException for a missing file, so these checks also prove that
                // each file exists and is not empty.
                assertTrue(asset(folder + photos[i]).length > 0);
                assertTrue(asset(folder + array(gallery, "index_files")[i]).length > 0);
            }
        }
    }

    @Test
    public void tapOpensTheViewerAtThatPhoto() throws Exception {
        Activity gallery = start("90657");
        GridView grid = gallery.findViewById(R.id.gridview);
        // Tapping cell 2 must open gallery 90657's viewer with index_position set to 2.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        idle();
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery90657_Content.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("index_position", -1));
    }

    @Test
    public void setAsWallpaperCopiesUnderAUniqueNameAndOffersTheCopy() throws Exception {
        Robolectric.setupContentProvider(IndexingMediaStore.class, "media");
        Activity gallery = start("90657");
        String name = PHOTO + array("90657", "files")[1];
        String extension = name.substring(name.lastIndexOf('.'));
        // The app is expected to write its copy into this folder under the public Pictures
        // directory.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Easy Little Girl Hairstyles");
        // Setting the same photo twice must write "wallpaper", then "wallpaper1", so the first
        // copy is never overwritten. Both names keep the photo's extension.
        for (String copy : new String[] { "wallpaper", "wallpaper1" }) {
            longPress(gallery, 1, R.string.photo_context_menu_wallpaper);
            Intent attach = chosen(gallery, Intent.ACTION_ATTACH_DATA);
            // The chooser offers the media store entry for the copy, and IndexingMediaStore gave
            // it id 7.
            assertEquals(Uri.parse("content://media/external/images/media/7"), attach.getData());
            try (InputStream in = new FileInputStream(new File(folder, copy + extension))) {
                // The copy must match the asset byte for byte.
                assertArrayEquals(asset(name), in.readAllBytes());
            }
        }
        // Once the wallpaper has been offered through the chooser, it is not left pending.
        assertFalse(((GalleryGridActivity) gallery).wallpaperPending);
    }

    @Test
    @Config(shadows = StoredWallpaper.class)
    public void withNoTakerTheWallpaperIsSetDirectlyAndTheBroadcastConfirmsIt() throws Exception {
        Robolectric.setupContentProvider(IndexingMediaStore.class, "media");
        // checkActivities(true) makes starting an intent that no activity resolves throw, so the
        // app takes the path where it sets the wallpaper itself.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Gallery90659 keeps its own wallpaperPending field, so it is checked as well as a
        // GalleryGridActivity gallery.
        for (String name : new String[] { "90657", "90659" }) {
            Activity gallery = start(name);
            longPress(gallery, 0, R.string.photo_context_menu_wallpaper);
            Bitmap set = StoredWallpaper.wallpaper;
            byte[] photo = asset("Gallery" + name + "/gallery_502974_532368_" + name + "/" + array(name, "files")[0]);
            assertEquals(colour(BitmapFactory.decodeByteArray(photo, 0, photo.length)), colour(set));
            // The wallpaper stays pending until the system broadcast reports the change.
            assertTrue(pending(gallery));
            // The broadcast must show the success toast and clear the pending flag.
            app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
            idle();
            assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
            assertFalse(pending(gallery));
        }
    }

    private static boolean pending(Activity gallery) {
        // The flag is read through Gallery90659 for that screen and through GalleryGridActivity
        // for the others.
        return gallery instanceof Gallery90659 ? ((Gallery90659) gallery).wallpaperPending : ((GalleryGridActivity) gallery).wallpaperPending;
    }

    @Test
    public void receiverIgnoresABroadcastWithNothingPending() throws Exception {
        start("90657");
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        idle();
        // With nothing pending, the wallpaper broadcast must show no toast at all.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void shareOffersTheAssetThroughTheProvider() throws Exception {
        Activity gallery = start("90657");
        longPress(gallery, 2, R.string.photo_context_menu_share);
        Intent send = chosen(gallery, Intent.ACTION_SEND);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        ContentResolver resolver = app.getContentResolver();
        // The stream URI is opened through the app's content resolver, so the read goes through
        // the asset provider and must return the asset's bytes.
        try (InputStream in = resolver.openInputStream(stream)) {
            assertArrayEquals(asset(PHOTO + array("90657", "files")[2]), in.readAllBytes());
        }
        // The type comes from the file name's extension and must be an image type.
        assertTrue(resolver.getType(stream).startsWith("image/"));
    }

    @Test
    public void providerRefusesAnUnknownPath() {
        // The authority is the provider's class name; the path names a file that is not among the
        // assets.
        Uri unknown = Uri.parse("content://com.mivorio.dev532368.app502974.provider.FileAssetProvider/" + PHOTO + "none.png");
        assertThrows(FileNotFoundException.class, () -> app.getContentResolver().openInputStream(unknown));
    }

    @Test
    public void optionsMenuShowsTheAboutDialogAndUpReturnsToTheDashboard() throws Exception {
        Activity gallery = start("90657");
        // The about item shows a dialog. The home item then starts the dashboard and finishes the
        // gallery.
        assertTrue(shadowOf(gallery).clickMenuItem(R.id.menu_about));
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(gallery).clickMenuItem(android.R.id.home));
        assertEquals(Dashboard.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gallery.isFinishing());
    }
}
