/*
 * Shows a grid of photo thumbnails bundled as assets and lets a long press on one set it as the
 * wallpaper or share it. onCreate sizes the thumbnails from the display, attaches the grid adapter
 * and registers a receiver for wallpaper-change broadcasts, which onDestroy unregisters.
 * onContextItemSelected reads the action from the menu group id and the photo from the item id,
 * then maps the photo to an asset path with getPhotoAssetPath. The wallpaper path copies the asset
 * to public storage through getPhotoUri, uniqueFileUri and copyAsset and offers the copy's
 * MediaStore URI to an ACTION_ATTACH_DATA chooser, or else writes the asset stream straight to
 * WallpaperManager. The wallpaperPending flag is set before such a direct write and cleared on
 * failure or through clearWallpaperPending.
 */
package com.mivorio.dev532368.app502974;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Extends SherlockActivity, which supplies getSupportActionBar and getSupportMenuInflater for
 * onCreate, onStart and onCreateOptionsMenu.
 */
public class Gallery90659 extends SherlockActivity {

    /**
     * -1 means the theme has not been looked up yet; onCreate fills it in and onStart applies it
     * to the action bar on every start.
     */
    int themeId = -1;
    
    private int savedIndex = -1;
    
    /**
     * Evaluated once, when the instance is constructed. When false, onCreateContextMenu omits the
     * wallpaper item, and group 1 in onContextItemSelected returns without acting.
     */
    private boolean canSetWallpaper = !DeviceHelper.isWallpaperRestricted();

    /**
     * Gates the share menu item and, together with canSetWallpaper, whether the grid gets a
     * context menu at all.
     */
    private boolean canShare = true;

    /**
     * Static, so one policy object is shared by every instance of this activity and consulted in
     * onCreate.
     */
    private static HomeAsUpPolicy homeAsUpPolicy = new HomeAsUpPolicy();
    
    /**
     * Set while this activity is setting the wallpaper itself.
     */
    boolean wallpaperPending = false;

    /**
     * Receives wallpaper change notifications.
     */
    private final BroadcastReceiver wallpaperReceiver = new Gallery90659WallpaperReceiver(this);

    /** For an image grid, this is the size of a grid item in pixels. */
    int thumbnailSize = 0;

    /**
     * Set in onCreate from the display width. It is the divisor used for the final thumbnail size.
     */
    private int mNumGridColumns = 0;
    
    /**
     * Package-private and built in onCreate only after thumbnailSize has its final value.
     */
    Gallery90659GridAdapter adapter;
    
    /** 
     * Copies the photo at the given index from the assets to the public pictures directory and
     * returns a unique file URI for the copy.
     * photoIndex is the index of the photo/thumbnail within the listed files
     * forWallpaper is a flag to rename the file we're saving to indicate it's a wallpaper
     */
    private Uri getPhotoUri(int photoIndex, boolean forWallpaper) {
    	// Subfolder created under the public pictures directory to hold the copies.
    	String photoOutputDirectory = "Easy Little Girl Hairstyles";
	    Uri photoUri = null;
	    String photoAssetPath = getPhotoAssetPath(photoIndex);
	    if (photoAssetPath != "") {
	        // The relative asset path is parsed only to reuse Uri's path splitting for taking the
	        // file name.
	        photoUri = Uri.parse(photoAssetPath);
	        if (photoUri != null) {
	            // Split the asset file name into base name and extension
	            String fileName = photoUri.getLastPathSegment();
	            // Keeps the dot, so "photo12.png" gives ".png", which can be appended straight to
	            // any base name.
	            String extension = fileName.substring(fileName.lastIndexOf("."));
	            // For wallpaper use, the base name becomes "wallpaper" and the asset's extension
	            // is kept, so "photo12.png" is saved as "wallpaper.png", or "wallpaper1.png" if
	            // that name is taken.
	            if (forWallpaper) {
	                if ( (fileName == null) || ("".equals(fileName))) {
	                    fileName = "wallpaper";
	                    extension = ".jpg";
	                }
	                else {
	                    extension = fileName.substring(fileName.lastIndexOf("."));
	                    fileName = "wallpaper";
	                }
	            }
	            else {
	                // Copies made for any other purpose keep the asset's own base name.
	                if ( (fileName == null) || ("".equals(fileName))) {
	                    fileName = "image";
	                    extension = ".jpg";
	                } 
	            }
	            // Get the photo deposit directory
	            File outputDirectory = null;
	            // getExternalStoragePublicDirectory exists from API 8 on. Older builds compose the
	            // equivalent Pictures path under the external storage root by hand.
	            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
	                outputDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + photoOutputDirectory);
	            }
	            else {
	                outputDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + photoOutputDirectory);                  
	            }
	            if (!outputDirectory.exists()) {
	                // mkdirs also creates any missing parent folders.
	                outputDirectory.mkdirs();
	            }
	
	            // Generate a unique file name based on the file name and optional counter parameter.
	            String newFileUri = null;
	            String dir = outputDirectory.getAbsolutePath();
	            if (dir != null) {
	                newFileUri = uniqueFileUri(dir, fileName, extension);
	            }
	            // Copy the file from the assets to local storage
	            Uri newPhotoUri = null;
	            File newPhotoFile = null;
	            if (newFileUri != null) {
	                // Parsed back so that only its path part is used to build the destination
	                // File.
	                newPhotoUri = Uri.parse(newFileUri);
	                if (newPhotoUri != null) {
	                    newPhotoFile = new File(newPhotoUri.getPath());
	                }
	            }
	            if (newPhotoFile != null) {
	                try {
	                    // AssetManager.openFd works only on assets stored uncompressed in the
	                    // package. For compressed ones it throws an IOException, which lands in
	                    // the catch below.
	                    AssetFileDescriptor afd = getResources().getAssets().openFd(photoAssetPath);
	                    copyAsset(afd, newPhotoFile);
	                    // Instruct media scanner to update content provider
	                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newPhotoUri);
	                    // Asks the media scanner to index the new file, so that later MediaStore
	                    // queries on its path can find it.
	                    sendBroadcast(intent);
	                } catch (IOException e) {
	                    e.printStackTrace();
	                    // A failed copy leaves no file to be offered as the wallpaper
	                    newPhotoFile.delete();
	                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
	                }
	            }
	            // Returned even when the copy failed and the file was deleted, so callers check
	            // that the file exists before relying on it.
	            return newPhotoUri;
	        }
	    }
	    return null;
	}
	    
	/**
	 * Get the given photo index, a zero(0) based number, and returns the asset path
	 * to the photo asset, or an empty string if there is none.
	 */
	private String getPhotoAssetPath(int photoIndex) {
	    String relativeAssetPath = "";
		// photoIndex must be a valid index into this string-array resource, or the lookup throws
		// ArrayIndexOutOfBoundsException.
		String[] photoFiles = getResources().getStringArray(R.array.Gallery90659_photo_files);
		if (photoFiles[photoIndex] != "") {
		    // Prefixes the entry with the gallery's asset folder. The same relative path is opened
		    // by openFd and open and is appended to the share content URI.
		    relativeAssetPath = "Gallery90659/gallery_502974_532368_90659/" + photoFiles[photoIndex];
		}
		return relativeAssetPath;
	}
	
	/**
	 * Generate a unique file URI (to avoid collisions) by appending a counter to the base name.
	 */
	private static String uniqueFileUri(String directory, String fileBaseName, String fileExtension) {
	    // The first candidate has no counter. With "image.jpg" and "image1.jpg" already present,
	    // the loop tries count 1 and then 2 and returns the URI for "image2.jpg".
	    String fileName = fileBaseName + fileExtension; 
	    File file = new File(directory, fileName);
	    int count = 0;
	    // The name is only checked, not reserved, so the file is created later by copyAsset.
	    while (file.exists( )) {
	        count++;
	        fileName = fileBaseName + count + fileExtension;
	        file = new File(directory, fileName);
	    }
	    return "file://" + directory + File.separator + fileName;
	}
	    
	/**
	 * Used to deposit a file from the assets to storage on the device.
	 */
	private static void copyAsset(AssetFileDescriptor assetFileDescriptor, File destination) throws IOException {
	    InputStream inputStream = null;
	    OutputStream outputStream = null;
	    try {
	    // AssetFileDescriptor.createInputStream reads only this asset's byte range within the
	    // package file.
	    inputStream = new BufferedInputStream(assetFileDescriptor.createInputStream());
	    outputStream = new BufferedOutputStream(new FileOutputStream(destination));
	    byte[] buffer = new byte[8192];
	    int length;
	        // read returns -1 at the end of the asset. Only length bytes are written because the
	        // last chunk is usually shorter than the 8192-byte buffer.
	        while ((length = inputStream.read(buffer)) != -1) {
	            outputStream.write(buffer, 0, length);
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	        // Rethrown so that getPhotoUri can delete the partial destination file and show its
	        // failure toast.
	        throw e;
	    } finally {
	        try {
	            if (inputStream != null) {
	                inputStream.close();
	            }
	            if (outputStream != null) {
	                // Closing the buffered output stream also flushes its last buffered bytes to
	                // the file. A failure here is rethrown like a copy failure.
	                outputStream.close();
	            }
	        } catch (IOException e) {
	            e.printStackTrace();
	            throw e;
	        }
	    }
	}
	
    /**
     * Called by the wallpaper receiver after its success toast: the change is no longer pending.
     */
    static void clearWallpaperPending(Gallery90659 gallery) {
        // Static and takes the instance, so other classes can reset the flag without touching the
        // field itself.
        gallery.wallpaperPending = false;
    }

    @Override
    public void onBackPressed() {
        // AdManager is told before the default handling, which finishes the activity.
        AdManager.onBackPressed(this);
        super.onBackPressed();
    }

	@Override
	public boolean onContextItemSelected(MenuItem item) {
	    boolean handled = false;
	    // Get the item index from the view index    
	    int photoIndex = item.getItemId();
	    if (photoIndex == -1) { 
	        // Items whose id is -1 carry no photo position and go to the default handling.
	        handled = super.onContextItemSelected(item);
	    }
	    else {
	        switch (item.getGroupId())
	        {	        
	            case 1: // Wallpaper
	                // Returning true consumes the item, so nothing else reacts to it when
	                // wallpaper setting is not allowed.
	                if (!canSetWallpaper) return true;
	                if (canSetWallpaper) {
	                    // Pre-Gingerbread devices without ACTION_ATTACH_DATA support get the asset
	                    // stream written directly as the wallpaper.
	                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !SystemUtils.supportsAttachData()) {
	                        // Use the less fancy approach for older devices that don't support the ACTION_ATTACH_DATA intent
	                        String photoAssetPath = getPhotoAssetPath(photoIndex);                        
	                        if (photoAssetPath != "") {
	                            try {
	                                // Marks that the upcoming wallpaper change comes from this
	                                // activity. It is reset if opening or writing the stream
	                                // fails.
	                                wallpaperPending = true;
	                                InputStream stream = getResources().getAssets().open(photoAssetPath);
	                                try {
	                                    WallpaperManager manager = WallpaperManager.getInstance(this);
	                                    manager.setStream(stream);
	                                } finally {
	                                    // Closed in a finally block, so the asset stream is
	                                    // released whether or not setStream throws.
	                                    stream.close();
	                                }
	                            }
	                            catch (IOException ex) {
	                                wallpaperPending = false;
	                                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
	                                // Leaves the switch, so the item is still reported as handled
	                                // after the failure toast.
	                                break;
	                            }                                
	                        }
	                    }
	                    else {
	                        if (canSetWallpaper) {
	                            String photoAssetPath = getPhotoAssetPath(photoIndex);
	                            if (photoAssetPath != "") {
	                                String MIME_TYPE = "image/*";
	                                boolean setViaGallery = false;
	                                // canSetWallpaper is true on this path, so the copy is saved
	                                // under the "wallpaper" base name.
	                                Uri newPhotoUri = getPhotoUri(photoIndex, canSetWallpaper);
	                                File newPhotoFile = new File(newPhotoUri.getPath());
	                                String newItemPath = newPhotoFile.getAbsolutePath();
	                                ContentResolver resolver = this.getContentResolver();
	                                // Looks up an existing MediaStore row whose DATA column equals
	                                // the copy's absolute path, for example one the scanner has
	                                // already indexed.
	                                Cursor photoCursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{ MediaStore.MediaColumns._ID }, MediaStore.MediaColumns.DATA + "=? ", new String[] {newItemPath }, null);
	                                if (photoCursor != null && photoCursor.moveToFirst()) {
	                                    int columnId = photoCursor.getColumnIndex(MediaStore.MediaColumns._ID);
	                                    String idString = photoCursor.getInt(columnId) + "";
	                                    // Builds the row's content URI by appending its _ID to the
	                                    // external images URI.
	                                    Uri photoUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idString);
	                                    if (photoUri != null) {
	                                        setViaGallery = true;
	                                        newPhotoUri = photoUri;
	                                    }
	                                }
	                                else if (newPhotoFile.exists()) {
	                                    // No row exists yet, since the scanner broadcast is
	                                    // handled asynchronously, so a row is inserted with only
	                                    // the file path.
	                                    ContentValues values = new ContentValues();
	                                    values.put(MediaStore.MediaColumns.DATA, newItemPath);
	                                    Uri newPhotoUriTemp = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	                                    if (newPhotoUriTemp != null) {
	                                        setViaGallery = true;
	                                        newPhotoUri = newPhotoUriTemp;
	                                    }
	                                }
	                                if (photoCursor != null) {
	                                    // The cursor is closed on both the found and the inserted
	                                    // path before the chooser is started.
	                                    photoCursor.close();
	                                }
	                                // Only continue with a media store URI
	                                if (setViaGallery) {
	                                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
	                                    intent.setDataAndType(newPhotoUri, MIME_TYPE);
	                                    intent.putExtra("mimeType", MIME_TYPE);
	                                    Intent chooserIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
	                                    // Needed so the chooser can start its target as a new
	                                    // task.
	                                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                                    try {
	                                        startActivity(chooserIntent);
	                                    }
	                                    catch (ActivityNotFoundException ex) {
	                                        // SystemUtils decides whether to show its no-activity
	                                        // message instead of falling back to a direct
	                                        // wallpaper write.
	                                        if (SystemUtils.shouldShowNoActivityMessage()) {
	                                            SystemUtils.showNoActivityMessage(this);
	                                            break;
	                                        }
	                                        // This fallback is the same direct stream write used
	                                        // on older devices.
	                                        try {
	                                            // Use the less fancy approach
	                                            if (photoAssetPath != "") {
	                                                try {
	                                                    wallpaperPending = true;
	                                                    InputStream stream = getResources().getAssets().open(photoAssetPath);
	                                                    try {
	                                                        WallpaperManager manager = WallpaperManager.getInstance(this);
	                                                        manager.setStream(stream);
	                                                    } finally {
	                                                        stream.close();
	                                                    }
	                                                }
	                                                catch (IOException exc) {
	                                                    wallpaperPending = false;
	                                                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
	                                                }                                
	                                            }
	                                        } catch(NullPointerException nullPointer) {
	                                        }
	                                    }
	                                }
	                            }
	                        }
	                    }
	                }
	                break;
	            // onCreateContextMenu never adds group 2. The item is consumed as handled without
	            // any action.
	            case 2:
	                break;
	            case 3: // Share
	                if (canShare) {
	                    Intent shareIntent = null;
	                    if (canShare) {
	                        // The type is always image/jpeg, whatever the asset's extension.
	                        String MIME_TYPE = "image/jpeg";                       
	                        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
	                        sendIntent.setType(MIME_TYPE);
	                        String photoAssetPath = getPhotoAssetPath(photoIndex); 
	                        if (photoAssetPath != "") {
	                            String authority = "content://com.mivorio.dev532368.app502974.provider.FileAssetProvider/";
	                            // The shared URI is the provider authority followed by the
	                            // relative asset path, so no copy of the photo is made for
	                            // sharing.
	                            String uriToImage = authority + photoAssetPath;
	                            Uri myUri = Uri.parse(uriToImage);
	                            sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, myUri);
	                            shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_using));
	                        }
	                    }
	
	                    // No chooser is started when no share intent was built for this photo.
	                    if (shareIntent != null) {
	                        startActivity(shareIntent);
	                    }
	                }
	                break;
	            default:
	                // Unknown groups return the default result directly and skip the handled flag
	                // below.
	                return super.onContextItemSelected(item);
	        }
	        // Groups 1 to 3 always count as handled, whether or not their action succeeded.
	        handled = true;
	    }
	    return handled;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.photo_index_gallery90659);
  
        // Register the receiver for notification of wallpaper changes.
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // activity.
        registerReceiver(wallpaperReceiver, filter);
        
        // Look up the theme ID if it is not set yet
        if (themeId == -1) themeId = ActivityHelper.getThemeId(this);
        
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The "list" key selects which policy decision applies to this screen.
            boolean up = homeAsUpPolicy.shouldUseHomeAsUp(this, "list");
            ActivityHelper.setupActionBar(actionBar, false, up);
            ActivityHelper.applyTheme(this, actionBar, themeId);
        }
        
        // Show the grid view with thumbnails
        GridView gridview = (GridView) findViewById(R.id.gridview);
        if (gridview != null) {
            Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // A square cell of a third of the shorter side. For a 720×1280 display this is
            // min(240, 426) = 240, giving 720 / 240 = 3 columns.
            thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            mNumGridColumns = display.getWidth() / thumbnailSize;
            // Rounds the column count up when the width is not an exact multiple. For 1080×600 the
            // cell is 200, 1080 / 200 = 5 and 5 < 5.4, so there are 6 columns.
            if (mNumGridColumns < (double) (display.getWidth()) / thumbnailSize) {
                mNumGridColumns++;
            }
            // Final cell size per column, minus 4 pixels. For 1080×600 with 6 columns this gives
            // 1080 / 6 - 4 = 176.
            thumbnailSize = (display.getWidth() / mNumGridColumns) - 4;
            // Create the grid adapter to convert the array to views
            adapter = new Gallery90659GridAdapter(this, this);
            // Set the number of grid columns
            gridview.setNumColumns(mNumGridColumns);
            // Associate the adapter data with the grid
            gridview.setAdapter(adapter);
            // Register the grid view for context menu
            if (canSetWallpaper || canShare) registerForContextMenu(gridview);
            gridview.setOnItemClickListener(new Gallery90659ItemClickListener(this));
        }
        
        // Add the ads
        LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
        // Ads are placed inside the layout's contentLayout container.
        AdManager.addAdView(this, contentLayout);
        
        Tracker.start(this);
    }
	    
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	    super.onCreateContextMenu(menu, v, menuInfo);
	    menu.setHeaderTitle(R.string.photo_context_menu_title);
	    // The cast holds because the context menu is registered only on the GridView, an
	    // AdapterView.
	    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
	    // Group ids 1 and 3 match the cases in onContextItemSelected, and info.position becomes
	    // the item id read there as the photo index.
	    if (canSetWallpaper) menu.add(1, info.position, 0, R.string.photo_context_menu_wallpaper);
	    if (canShare) menu.add(3, info.position, 0, R.string.photo_context_menu_share);
	}

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        // Dialog id 0 is built by DialogFactory. Any other id gets the default result.
        case 0:
            dialog = DialogFactory.createDialog(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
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
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        // ActivityHelper gets the first chance at the item, and the superclass handles it only
        // when that call returns false.
        return ActivityHelper.handleOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // AdManager is told before the default pause handling, the reverse of onResume, which
        // tells it after.
        AdManager.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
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
        ActionBar actionBar = getSupportActionBar();
        // Reapplied on every start with the theme looked up in onCreate.
        ActivityHelper.applyActionBarTheme(actionBar, themeId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // AdManager is told after the default stop handling, matching the order in onStart.
        AdManager.onStop(this);
    }
}
