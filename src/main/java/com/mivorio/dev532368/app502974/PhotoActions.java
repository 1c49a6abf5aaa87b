package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The wallpaper and share actions on one photo asset, shared by the grid and the viewer screens.
 */
final class PhotoActions {

    /** Folder under the public pictures directory that receives the copies. */
    private static final String PHOTO_OUTPUT_DIRECTORY = "Easy Little Girl Hairstyles";

    /**
     * The asset path is appended exactly as given, including any folder slashes, to form the share
     * URI.
     */
    private static final String PROVIDER_URI = "content://com.mivorio.dev532368.app502974.provider.FileAssetProvider/";

    private PhotoActions() {
    }

    /**
     * Copies the photo to the public pictures directory, finds it in (or adds it to) the media
     * store and offers it to a "set as" chooser. Where no activity takes it, the wallpaper is set
     * directly, unless the system rules that out (then a message is shown instead).
     *
     * @return true when the wallpaper was set directly, so a wallpaper change is now pending
     */
    static boolean setAsWallpaper(Activity activity, String assetPath) {
        try {
            // Set-as targets receive a media store URI, so the copy has to exist on disk and be
            // known to the media store first.
            Uri photoUri = mediaStoreUri(activity, copyToPictures(activity, assetPath));
            // Only continue with a media store URI
            if (photoUri == null) {
                return false;
            }
            String mimeType = "image/*";
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.setDataAndType(photoUri, mimeType);
            intent.putExtra("mimeType", mimeType);
            Intent chooserIntent = Intent.createChooser(intent, activity.getString(R.string.set_as_chooser_title));
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(chooserIntent);
                return false;
            } catch (ActivityNotFoundException ex) {
                // When the system allows no message, control falls through to setting the
                // wallpaper directly.
                if (SystemUtils.shouldShowNoActivityMessage()) {
                    SystemUtils.showNoActivityMessage(activity);
                    return false;
                }
            }
            // Use the less fancy approach
            InputStream stream = activity.getAssets().open(assetPath);
            try {
                WallpaperManager.getInstance(activity).setStream(stream);
            } finally {
                stream.close();
            }
            // The caller keeps this value as wallpaperPending until the wallpaper-changed
            // broadcast arrives.
            return true;
        } catch (IOException ex) {
            // Any IOException from copying, the media store step or setStream ends here with a
            // toast and false.
            Toast.makeText(activity, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * The chooser that sends the photo through the app's asset provider.
     */
    static Intent shareIntent(Context context, String assetPath) {
        return Intent.createChooser(sendIntent(assetPath), context.getString(R.string.share_using));
    }

    /**
     * The intent that sends the photo through the app's asset provider.
     */
    static Intent sendIntent(String assetPath) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/jpeg");
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(PROVIDER_URI + assetPath));
        return sendIntent;
    }

    /**
     * Copies the asset to a new "wallpaper" file, named apart from any copy made before, and has
     * the media scanner look at it.
     */
    private static File copyToPictures(Context context, String assetPath) throws IOException {
        File outputDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PHOTO_OUTPUT_DIRECTORY);
        if (!outputDirectory.exists()) {
            // If the folder cannot be created, opening the output file throws an IOException for
            // the caller.
            outputDirectory.mkdirs();
        }
        // Keeps the asset's extension including the dot: "photos/a.jpg" gives ".jpg".
        String extension = assetPath.substring(assetPath.lastIndexOf('.'));
        File destination = new File(outputDirectory, "wallpaper" + extension);
        // Names run wallpaper.jpg, wallpaper1.jpg, wallpaper2.jpg, and so on; the first free name
        // is used.
        int count = 0;
        while (destination.exists()) {
            count++;
            destination = new File(outputDirectory, "wallpaper" + count + extension);
        }
        InputStream inputStream = context.getAssets().open(assetPath);
        try {
            OutputStream outputStream = new FileOutputStream(destination);
            try {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
            } finally {
                // The nested finally blocks close the output before the input, and each is closed
                // even when a read or write throws.
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        // Instruct media scanner to update content provider
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destination)));
        return destination;
    }

    /**
     * The media store URI of the file: the entry that has its path, else a new entry.
     */
    private static Uri mediaStoreUri(Context context, File file) {
        String path = file.getAbsolutePath();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.MediaColumns._ID }, MediaStore.MediaColumns.DATA + "=? ", new String[] { path }, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Column 0 is the _ID requested in the projection.
                    return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getInt(0)));
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        // The insert can return null; setAsWallpaper then stops without starting the chooser.
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
