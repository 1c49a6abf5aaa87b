package com.mivorio.dev532368.app502974;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener to launch photo view
 */

final class Gallery90661ItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery90661 gallery;

    Gallery90661ItemClickListener (Gallery90661 gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // Launch the content fragment activity
        try {
            // The content activity should be in the same Java package
            final String contentActivityClass = "com.mivorio.dev532368.app502974.Gallery90661_Content";
            // Resolved by name at run time; a missing class means clicks do nothing.
            Class<?> contentClass = Class.forName(contentActivityClass);
            Intent intent = new Intent(gallery, contentClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position); // pass down int selected photo position as EXTRA
            ActivityLauncher.launchIntent(gallery, intent);
        } catch (ClassNotFoundException ignore) {
            // Nothing to do if the content activity class is missing
        }
    }
}
