package com.mivorio.dev532368.app502974;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Body of the photo viewer screens: the gallery's photos in a pager, opened at the extra
 * "index_position"; the options menu sets the shown photo as wallpaper or shares it; a tap on the
 * photo hides or shows the controls (action bar and caption panels). Each screen gives its pager
 * adapter, its wallpaper receiver, its photo files array and asset folder.
 */
public abstract class PhotoContentActivity extends SherlockFragmentActivity
        implements ShareProviderListener, ViewPager.OnPageChangeListener {

    static final String EXTRA_INDEX_POSITION = "index_position";

    private static final String STATE_VISIBLE = "visible";

    /**
     * Whether the controls are shown; the pager adapters hand it to new pages.
     */
    boolean visible = true;

    /**
     * How pages show their photo; the pager adapters hand it to new pages. Only the default
     * (0) exists.
     */
    int displayOption = 0;

    /**
     * Set while this activity is setting the wallpaper itself.
     */
    boolean wallpaperPending = false;

    int themeId = -1;

    /**
     * Fixed when the activity is constructed; it decides whether the wallpaper menu item is
     * visible.
     */
    private boolean canSetWallpaper = !DeviceHelper.isWallpaperRestricted();

    /**
     * Never changed in this class, so the share menu shows whenever the provider asks.
     */
    private boolean canShare = true;

    /**
     * Loads the photos of the pages; made in onCreate.
     */
    BitmapLoader photoLoader;

    private final int photoFilesRes;

    private final String photoFolder;

    private PhotoViewPager pager;

    private PhotoPagerHelper pagerHelper;

    private BroadcastReceiver wallpaperReceiver;

    private ShareActionProvider shareProvider;

    /**
     * @param photoFilesRes the gallery's photo files array
     * @param photoFolder the asset folder of those files, ending with '/'
     */
    PhotoContentActivity(int photoFilesRes, String photoFolder) {
        this.photoFilesRes = photoFilesRes;
        this.photoFolder = photoFolder;
    }

    abstract PagerAdapter createPagerAdapter();

    /**
     * The receiver of wallpaper changes, which calls clearWallpaperPending after its toast.
     */
    abstract BroadcastReceiver createWallpaperReceiver();

    /**
     * Called by the wallpaper receivers once the change is reported: nothing is pending any more.
     */
    static void clearWallpaperPending(PhotoContentActivity content) {
        content.wallpaperPending = false;
    }

    private String getPhotoAssetPath(int position) {
        // The position indexes the photo files array; folder "photos/" and file "a.jpg" give
        // "photos/a.jpg", which is also the page's tag.
        return photoFolder + getResources().getStringArray(photoFilesRes)[position];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before the action bar is set up, so controls hidden before a rotation stay
            // hidden afterwards.
            visible = savedInstanceState.getBoolean(STATE_VISIBLE, true);
        }
        setContentView(R.layout.photo_viewer);

        // Register the receiver for notification of wallpaper changes.
        wallpaperReceiver = createWallpaperReceiver();
        // Registered here and unregistered in onDestroy; the two calls have to stay paired.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

        // -1 means no theme yet; a subclass that has already set themeId keeps it.
        if (themeId == -1) themeId = ActivityHelper.getThemeId(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActivityHelper.setupActionBar(actionBar, false, true);
            ActivityHelper.applyTheme(this, actionBar, themeId);
            if (!visible) actionBar.hide();
        }

        photoLoader = BitmapLoader.create(this);
        pager = (PhotoViewPager) findViewById(R.id.photo_viewer_pager);
        pagerHelper = new PhotoPagerHelper(pager);
        // The adapter must be set before setCurrentItem, otherwise the pager has no items to move
        // to.
        pager.setAdapter(createPagerAdapter());
        pager.setOnPageChangeListener(this);
        // A recreated pager restores its own position.
        if (savedInstanceState == null) {
            // Falls back to the first photo when the extra is missing.
            pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX_POSITION, 0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_VISIBLE, visible);
    }

    /**
     * Shows or hides the action bar and the caption panels; only the shown page's panel slides.
     */
    final void toggleControls() {
        visible = !visible;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) actionBar.show();
            else actionBar.hide();
        }
        // Pages are found by the asset path tag set in PhotoViewerFragment.
        View current = pager.findViewWithTag(getPhotoAssetPath(pager.getCurrentItem()));
        View currentPanel = current != null ? current.findViewById(R.id.photo_viewer_panel) : null;
        // Off-screen pages switch at once, so when they scroll in they already match the controls.
        for (int i = 0; i < pager.getChildCount(); i++) {
            SlidingPanel panel = (SlidingPanel) pager.getChildAt(i).findViewById(R.id.photo_viewer_panel);
            if (panel == currentPanel) {
                panel.slide(visible);
            } else if (panel != null) {
                panel.setShown(visible);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        View page = pager.findViewWithTag(getPhotoAssetPath(position));
        // The page may not be created yet; the helper is then handed null.
        pagerHelper.setImageView(page != null ? (ImageView) page.findViewById(R.id.photo_viewer_image) : null);
        pagerHelper.animateIn();
        updateShareIntent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Points the share action at the shown photo.
     */
    private void updateShareIntent() {
        if (shareProvider != null) {
            // The provider's sub-menu is the chooser, so it takes the plain send intent.
            shareProvider.setShareIntent(PhotoActions.sendIntent(getPhotoAssetPath(pager.getCurrentItem())));
        }
    }

    @Override
    public boolean shouldShare() {
        return canShare;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        if (inflater != null) {
            inflater.inflate(R.menu.photo_viewer_menu, menu);
            ActivityHelper.inflateOptionsMenu(inflater, menu);
            // Hidden when wallpaper setting is restricted on the device.
            menu.findItem(R.id.photo_viewer_wallpaper).setVisible(canSetWallpaper);
            // The provider exists only after inflation, so share intents set by earlier page
            // changes were skipped; one is set here.
            shareProvider = (ShareActionProvider) menu.findItem(R.id.photo_viewer_share).getActionProvider();
            shareProvider.shareListener = this;
            updateShareIntent();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.photo_viewer_wallpaper) {
            // True only when the wallpaper was set directly and a wallpaper-changed broadcast is
            // expected.
            wallpaperPending = PhotoActions.setAsWallpaper(this, getPhotoAssetPath(pager.getCurrentItem()));
            return true;
        }
        return ActivityHelper.handleOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 is the only dialog this screen creates itself.
        if (id == 0) {
            return DialogFactory.createDialog(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public void onBackPressed() {
        // The ad manager is told before super, which finishes the activity.
        AdManager.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdManager.onStart(this);
        ActivityHelper.applyActionBarTheme(getSupportActionBar(), themeId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume(this);
    }

    @Override
    protected void onPause() {
        // The ad manager hears of pause and destroy before the activity's own teardown, and of
        // start, resume and stop after it.
        AdManager.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdManager.onStop(this);
    }

    @Override
    public void onDestroy() {
        AdManager.onDestroy(this);
        super.onDestroy();
        // Matches the registration in onCreate.
        unregisterReceiver(wallpaperReceiver);
    }
}
