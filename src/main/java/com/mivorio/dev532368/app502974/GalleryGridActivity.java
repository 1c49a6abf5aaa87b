package com.mivorio.dev532368.app502974;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

/**
 * The body of a gallery grid screen: a grid of thumbnails whose tap opens the viewer, a long-press
 * menu to set a photo as wallpaper or share it, the ad banner and the options menu. Each screen
 * gives its gallery folder and photo array and makes its own adapter, listener and receiver.
 */
public abstract class GalleryGridActivity extends SherlockActivity {

    /**
     * -1 means the theme has not been looked up yet; onCreate fills it from the manifest theme.
     */
    int themeId = -1;

    /**
     * Fixed at construction; it decides both the context menu entry and the action.
     */
    private final boolean canSetWallpaper = !DeviceHelper.isWallpaperRestricted();

    private final boolean canShare = true;

    private final HomeAsUpPolicy homeAsUpPolicy = new HomeAsUpPolicy();

    /**
     * Set while this activity is setting the wallpaper itself.
     */
    boolean wallpaperPending = false;

    /**
     * Receives wallpaper change notifications.
     */
    private BroadcastReceiver wallpaperReceiver;

    /** The size of a grid item in pixels. */
    int thumbnailSize = 0;

    /** Asset folder of this gallery, ending in a slash. */
    private final String galleryFolder;

    private final int photoFilesArrayId;

    GalleryGridActivity(String galleryFolder, int photoFilesArrayId) {
        this.galleryFolder = galleryFolder;
        this.photoFilesArrayId = photoFilesArrayId;
    }

    abstract ListAdapter createAdapter();

    abstract AdapterView.OnItemClickListener createItemClickListener();

    abstract BroadcastReceiver createWallpaperReceiver();

    /**
     * Called by the wallpaper receivers after their success toast: the change is no longer pending.
     */
    static void clearWallpaperPending(GalleryGridActivity gallery) {
        gallery.wallpaperPending = false;
    }

    /**
     * The asset path of the photo at the given index.
     */
    private String getPhotoAssetPath(int photoIndex) {
        // The array is read again on every call; photoIndex must be inside it.
        return galleryFolder + getResources().getStringArray(photoFilesArrayId)[photoIndex];
    }

    @Override
    public void onBackPressed() {
        AdManager.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item id is the photo index
        int photoIndex = item.getItemId();
        // -1 is not a photo index; such items go to the default handling.
        if (photoIndex == -1) {
            return super.onContextItemSelected(item);
        }
        // Group ids 1 and 3 must match the ones given in onCreateContextMenu.
        switch (item.getGroupId()) {
            case 1: // Wallpaper
                if (canSetWallpaper) {
                    // Keeps the result of setAsWallpaper, so the flag stays false when that call
                    // reports false.
                    wallpaperPending = PhotoActions.setAsWallpaper(this, getPhotoAssetPath(photoIndex));
                }
                // Handled even when the action is off, so the item never reaches super.
                return true;
            case 3: // Share
                if (canShare) {
                    startActivity(PhotoActions.shareIntent(this, getPhotoAssetPath(photoIndex)));
                }
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.photo_index_gallery);

        // Register the receiver for notification of wallpaper changes.
        wallpaperReceiver = createWallpaperReceiver();
        // Balanced by the unregister in onDestroy; registering without it would leak the receiver.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

        // Look up the theme ID if it is not set yet
        if (themeId == -1) themeId = ActivityHelper.getThemeId(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // HomeAsUpPolicy decides the up arrow for the "list" key.
            boolean up = homeAsUpPolicy.shouldUseHomeAsUp(this, "list");
            ActivityHelper.setupActionBar(actionBar, false, up);
            ActivityHelper.applyTheme(this, actionBar, themeId);
        }

        // Show the grid view with thumbnails: as many columns as a third of the shorter side fits
        GridView gridview = (GridView) findViewById(R.id.gridview);
        if (gridview != null) {
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int width = display.getWidth();
            // Columns are as many cells a third of the shorter side wide as fit across, rounded
            // up. For 720x1280: min(240, 426) = 240, so 3 columns. For 1280x720: 1280/240 = 5.33,
            // so 6 columns.
            int columns = (int) Math.ceil((double) width / Math.min(width / 3, display.getHeight() / 3));
            // Four pixels less than the column width: 720/3 gives 236, and 1280/6 gives 209.
            thumbnailSize = (width / columns) - 4;
            gridview.setNumColumns(columns);
            gridview.setAdapter(createAdapter());
            // Register the grid view for context menu
            if (canSetWallpaper || canShare) registerForContextMenu(gridview);
            gridview.setOnItemClickListener(createItemClickListener());
        }

        // Add the ads
        AdManager.addAdView(this, (LinearLayout) findViewById(R.id.contentLayout));

        Tracker.start(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        // info.position becomes the item id, which onContextItemSelected reads back as the photo
        // index.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        if (canSetWallpaper) menu.add(1, info.position, 0, R.string.photo_context_menu_wallpaper);
        if (canShare) menu.add(3, info.position, 0, R.string.photo_context_menu_share);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 is the about dialog opened from the options menu.
        if (id == 0) {
            return DialogFactory.createDialog(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        if (inflater != null) {
            ActivityHelper.inflateOptionsMenu(inflater, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        AdManager.onDestroy(this);
        super.onDestroy();
        // Releases the receiver registered in onCreate; without this the activity leaks.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        // Falls through to super when the helper leaves the item unhandled, as for home with no
        // parent.
        return ActivityHelper.handleOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Ads pause before super here and resume after it in onResume, so the two calls mirror
        // each other.
        AdManager.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdManager.onStart(this);
        // Apply the current theme to the action bar
        ActivityHelper.applyActionBarTheme(getSupportActionBar(), themeId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdManager.onStop(this);
    }
}
