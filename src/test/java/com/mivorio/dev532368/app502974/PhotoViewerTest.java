/*
 * Opens Gallery90657_Content under Robolectric at a chosen photo and checks paging, the title and
 * caption of each page, and hiding and showing the controls by tapping the photo. It also checks
 * that this state is kept across a saved and parcelled Bundle, and it tests the wallpaper and
 * share menu actions. Helpers find a page by the tag of its asset path, drive the pager with fake
 * drags, and wait on the main looper, either for a fixed simulated time or by polling with real
 * sleeps while images load. The wallpaper tests use GalleryGridTest's media store provider and
 * wallpaper shadow.
 */
package com.mivorio.dev532368.app502974;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.ActionProviderWrapper;
import com.android.internal.view.menu.MenuBuilder;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {
    /**
     * Asset folder of the photos; each page is tagged with this plus its file name.
     */
    private static final String FOLDER = "Gallery90657/gallery_502974_532368_90657/";

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of a 10 ms real sleep, about 3 seconds, then it returns quietly and
        // the caller's assertion decides.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static ActivityController<Gallery90657_Content> open(int index, Bundle saved) {
        // The viewer reads the starting photo from the index_position extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery90657_Content.class)
                .putExtra("index_position", index);
        // With a saved Bundle the activity is restored from it, and that state can outweigh the
        // extra.
        ActivityController<Gallery90657_Content> controller =
                Robolectric.buildActivity(Gallery90657_Content.class, intent);
        (saved == null ? controller.setup() : controller.setup(saved)).visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static PhotoViewPager pager(PhotoContentActivity viewer) {
        return (PhotoViewPager) viewer.findViewById(R.id.photo_viewer_pager);
    }

    /** The page that shows photo number (0-based) n. */
    private static View page(PhotoContentActivity viewer, int n) {
        // Photo n maps to photo_0(n+1).png, so n = 1 is photo_02.png; this form holds only while n
        // + 1 is a single digit.
        return pager(viewer).findViewWithTag(FOLDER + "photo_0" + (n + 1) + ".png");
    }

    private static void assertShows(PhotoContentActivity viewer, int n) throws InterruptedException {
        assertEquals(n, pager(viewer).getCurrentItem());
        final View page = page(viewer, n);
        assertEquals(viewer.getResources().getStringArray(R.array.Gallery90657_photo_titles)[n],
                ((TextView) page.findViewById(R.id.photo_viewer_title)).getText().toString());
        assertEquals(viewer.getResources().getStringArray(R.array.Gallery90657_photo_captions)[n],
                ((TextView) page.findViewById(R.id.photo_viewer_caption)).getText().toString());
        final PhotoPagerImageView image = (PhotoPagerImageView) page.findViewById(R.id.photo_viewer_image);
        // Images load after the page is built, so this polls until the drawable appears.
        idleUntil(() -> image.getDrawable() != null);
        assertNotNull("photo loaded", image.getDrawable());
    }

    /** A finger swipe across most of the pager: negative dx goes to the next page. */
    private static void swipe(PhotoContentActivity viewer, float fraction) {
        PhotoViewPager pager = pager(viewer);
        assertTrue(pager.beginFakeDrag());
        for (int i = 0; i < 10; i++) {
            // Ten equal steps of width times fraction over ten; -0.7 drags 70% of the width to the
            // left, which the tests expect to settle on the next page.
            pager.fakeDragBy(pager.getWidth() * fraction / 10);
        }
        pager.endFakeDrag();
        idleFor(1000);
    }

    private static SlidingPanel panel(PhotoContentActivity viewer) {
        return (SlidingPanel) page(viewer, pager(viewer).getCurrentItem()).findViewById(R.id.photo_viewer_panel);
    }

    private static void tapPhoto(PhotoContentActivity viewer) {
        // performClick reaches the click listener directly, without going through touch gesture
        // detection.
        page(viewer, pager(viewer).getCurrentItem()).findViewById(R.id.photo_viewer_image).performClick();
        idleFor(1000);
    }

    /** The options menu as the window builds it. */
    private static Menu optionsMenu(PhotoContentActivity viewer) {
        // MenuBuilder is the platform's internal menu class; the activity must accept the panel
        // menu for the test to go on.
        Menu menu = new MenuBuilder(viewer);
        assertTrue(viewer.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        return menu;
    }

    @Test
    public void opensAtTheGivenPhotoWithTitleAndCaptionAndSwipesToTheNext() throws Exception {
        Gallery90657_Content viewer = open(1, null).get();
        assertShows(viewer, 1);

        swipe(viewer, -0.7f);
        assertShows(viewer, 2);
    }

    @Test
    public void firstAndLastPagesStayPutWhenSwipedPastTheEnd() throws Exception {
        Gallery90657_Content first = open(0, null).get();
        assertShows(first, 0);
        // The first page dragged right and the last page dragged left have no page to move to, so
        // the current item stays the same.
        swipe(first, 0.7f);
        assertShows(first, 0);

        Gallery90657_Content last = open(2, null).get();
        assertShows(last, 2);
        swipe(last, -0.7f);
        assertShows(last, 2);
    }

    @Test
    public void tapOnThePhotoHidesAndShowsTheControls() throws Exception {
        Gallery90657_Content viewer = open(1, null).get();
        assertTrue(viewer.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, panel(viewer).getVisibility());

        tapPhoto(viewer);
        assertFalse(viewer.getSupportActionBar().isShowing());
        assertEquals(View.GONE, panel(viewer).getVisibility());
        // A page made now starts with the controls hidden too.
        swipe(viewer, -0.7f);
        assertEquals(View.GONE, panel(viewer).getVisibility());

        tapPhoto(viewer);
        assertTrue(viewer.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, panel(viewer).getVisibility());
    }

    @Test
    public void hiddenControlsAreRestoredAfterAConfigurationChange() throws Exception {
        ActivityController<Gallery90657_Content> controller = open(1, null);
        tapPhoto(controller.get());
        Bundle state = new Bundle();
        // The state is saved before the activity is torn down, as in a configuration change.
        controller.saveInstanceState(state).pause().stop().destroy();
        // Through a parcel, as the system keeps it.
        Parcel parcel = Parcel.obtain();
        // A round trip through a Parcel checks that the saved values survive parcelling; the data
        // position goes back to 0 before reading.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        // Index 0 is requested, but the restored state puts the pager back on photo 1.
        Gallery90657_Content viewer = open(0, restored).get();
        assertShows(viewer, 1);
        assertFalse(viewer.getSupportActionBar().isShowing());
        assertEquals(View.GONE, panel(viewer).getVisibility());
    }

    @Test
    public void setAsWallpaperOffersACopyOfTheShownPhotoToTheSetAsChooser() throws Exception {
        // A test media store is registered under the media authority to take the copied photo.
        Robolectric.setupContentProvider(GalleryGridTest.IndexingMediaStore.class, "media");
        Gallery90657_Content viewer = open(1, null).get();
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.photo_viewer_wallpaper));

        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The attach intent must point at a media store content URI, not at the file.
        assertEquals(Uri.parse("content://media/external/images/media/7"), attach.getData());
        // The copy in the public Pictures folder must match the asset byte for byte.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Easy Little Girl Hairstyles/wallpaper.png");
        try (InputStream photo = viewer.getAssets().open(FOLDER + "photo_02.png")) {
            assertArrayEquals(photo.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        // Once the chooser is started, no wallpaper change is awaited.
        assertFalse(viewer.wallpaperPending);
    }

    @Test
    @Config(shadows = GalleryGridTest.StoredWallpaper.class)
    public void withNoChooserTheWallpaperIsSetDirectlyAndItsChangeReportedOnce() throws Exception {
        Robolectric.setupContentProvider(GalleryGridTest.IndexingMediaStore.class, "media");
        // checkActivities(true) makes starting an activity that nothing resolves fail, so the
        // chooser cannot start and the direct path is taken.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Gallery90657_Content viewer = open(1, null).get();
        // A change broadcast before any request must not show a toast.
        viewer.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        assertTrue(shadowOf(viewer).clickMenuItem(R.id.photo_viewer_wallpaper));
        // The shadow holds the wallpaper set directly, and the viewer now waits for the change
        // broadcast.
        assertNotNull(GalleryGridTest.StoredWallpaper.wallpaper);
        assertTrue(viewer.wallpaperPending);
        viewer.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // The awaited broadcast gives the success toast and clears the pending flag, so a later
        // broadcast is not reported again.
        assertEquals(viewer.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.wallpaperPending);
    }

    @Test
    public void shareListsTheAppsThatTakeThePhotoAndStartsThePickedOne() throws Exception {
        ComponentName target = new ComponentName("com.example.mail", "com.example.mail.Send");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(target, new IntentFilter(Intent.ACTION_SEND, "image/*"));
        Gallery90657_Content viewer = open(1, null).get();
        // After the swipe the shown photo is the third, photo_03.png.
        swipe(viewer, -0.7f);

        Menu menu = optionsMenu(viewer);
        menu.performIdentifierAction(R.id.photo_viewer_share, 0);
        MenuItem share = menu.findItem(R.id.photo_viewer_share);
        assertTrue(share.hasSubMenu());
        assertEquals(1, share.getSubMenu().size());
        // The lone submenu item has id 0; picking it starts the send intent.
        share.getSubMenu().performIdentifierAction(0, 0);

        Intent sent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(target, sent.getComponent());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.parse("content://com.mivorio.dev532368.app502974.provider.FileAssetProvider/"
                + FOLDER + "photo_03.png"), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareMenuStaysClosedWhenTheListenerSaysNo() throws Exception {
        Gallery90657_Content viewer = open(1, null).get();
        Menu menu = optionsMenu(viewer);
        MenuItem share = menu.findItem(R.id.photo_viewer_share);
        ((ShareActionProvider) ((ActionProviderWrapper) share.getActionProvider()).unwrap()).shareListener = () -> false;

        // The action provider sits inside an ActionBarSherlock wrapper, so it is unwrapped above
        // to put in a listener that returns false; performing the item then must build no submenu
        // and start nothing.
        menu.performIdentifierAction(R.id.photo_viewer_share, 0);
        assertFalse(share.hasSubMenu());
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }
}
