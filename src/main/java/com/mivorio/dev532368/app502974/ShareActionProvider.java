package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * Share action of the viewer's options menu: its sub-menu lists the activities that take the
 * share intent, one item each, and shows only while the listener agrees.
 */
public final class ShareActionProvider extends ActionProvider {
    static final String DEFAULT_HISTORY_FILE = "share_history.xml";

    final Context context;
    /**
     * Passed on every factory lookup, so the sub-menu and setShareIntent share the same name.
     */
    String historyFileName = DEFAULT_HISTORY_FILE;
    ShareProviderListener shareListener;

    private final ActionCallback visibilityCallback = new ShareVisibilityCallback(this);
    private final ShareMenuItemClickListener itemClickListener = new ShareMenuItemClickListener(this);

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * No action view: the item shows as a plain menu item with the sub-menu.
     */
    @Override
    public final View onCreateActionView() {
        return null;
    }

    @Override
    public final boolean hasSubMenu() {
        // Asked before the sub-menu opens; false leaves the item without one.
        return visibilityCallback.canShowShareMenu();
    }

    @Override
    public final void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared on every opening so targets from an earlier opening are not listed twice.
        subMenu.clear();
        // When sharing is not allowed the sub-menu is left empty.
        if (!visibilityCallback.canShowShareMenu()) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        List targets = ShareIntentFactory.get(context, historyFileName).getTargets();
        for (int i = 0; i < targets.size(); i++) {
            // The item id is the target's number, which the click listener hands to the factory.
            ResolveInfo target = (ResolveInfo) targets.get(i);
            // Item id and order are both the target's index, so items appear in the factory's
            // order.
            subMenu.add(0, i, i, target.loadLabel(pm)).setIcon(target.loadIcon(pm))
                    .setOnMenuItemClickListener(itemClickListener);
        }
    }

    final void setShareIntent(Intent intent) {
        ShareIntentFactory.get(context, historyFileName).setShareIntent(intent);
    }
}
