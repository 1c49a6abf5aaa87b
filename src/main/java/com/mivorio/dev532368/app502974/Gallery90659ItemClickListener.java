package com.mivorio.dev532368.app502974;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener to launch photo view
 */

final class Gallery90659ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Gallery activity used as the launch context.
     */
    final Gallery90659 gallery;

    Gallery90659ItemClickListener (Gallery90659 gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // Launch the content fragment activity
        try {
            // The content activity should be in the same Java package
            final String contentActivityClass = "com.mivorio.dev532368.app502974.Gallery90659_Content";
            // Resolved by name at run time; if the class is missing, the click does nothing.
            Class<?> contentClass = Class.forName(contentActivityClass);
            Intent intent = new Intent(gallery, contentClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The position must line up with the pager's photo array order.
            intent.putExtra("index_position", position); // pass down int selected photo position as EXTRA
            ActivityLauncher.launchIntent(gallery, intent);
        } catch (ClassNotFoundException ignore) {
            // Nothing to do if the content activity class is missing
        }
    }
}
