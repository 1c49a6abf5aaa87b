package com.mivorio.dev532368.app502974;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener to launch photo view
 */

final class Gallery90658ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Gallery activity used both as the launch context and as the source of the intent.
     */
    final Gallery90658 gallery;

    Gallery90658ItemClickListener (Gallery90658 gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // Launch the content fragment activity
        try {
            // The content activity should be in the same Java package
            final String contentActivityClass = "com.mivorio.dev532368.app502974.Gallery90658_Content";
            // The target is resolved by name at run time, so renaming the content class will not
            // break the build; clicks will just do nothing.
            Class<?> contentClass = Class.forName(contentActivityClass);
            Intent intent = new Intent(gallery, contentClass);
            // CLEAR_TOP reuses an existing content activity in the task rather than stacking a
            // second copy on top of it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The grid position is passed as the photo index, so the grid's index array and the
            // pager's photo array must be in the same order.
            intent.putExtra("index_position", position); // pass down int selected photo position as EXTRA
            ActivityLauncher.launchIntent(gallery, intent);
        } catch (ClassNotFoundException ignore) {
            // Nothing to do if the content activity class is missing
        }
    }
}
