/*
 * Handles a share menu click by asking ShareIntentFactory for an intent for the clicked item ID,
 * using the provider's context and history file name, and then starting that intent.
 */
package com.mivorio.dev532368.app502974;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareMenuItemClickListener(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = ShareIntentFactory.get(this.provider.context, this.provider.historyFileName).createIntent(menuItem.getItemId());
        if (intent != null) {
            this.provider.context.startActivity(intent);
        }
        // Returns true even when no intent was made.
        return true;
    }
}
