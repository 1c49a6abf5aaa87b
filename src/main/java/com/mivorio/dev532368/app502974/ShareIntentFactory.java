package com.mivorio.dev532368.app502974;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the share intent of each share history file and builds, for an item of the share
 * sub-menu, the intent that sends it to that item's activity. The items are numbered in the order
 * of getTargets().
 */
final class ShareIntentFactory {
    /** Raw map from a history file name to its share intent. */
    private static final Map shareIntents = new HashMap();

    /**
     * Kept only to pick this factory's entry in the static map.
     */
    private final Context context;
    private final String historyFile;

    private ShareIntentFactory(Context context, String historyFile) {
        this.context = context;
        this.historyFile = historyFile;
    }

    /**
     * Each call makes a new factory. Factories for the same history file share their intent only
     * through the static map.
     */
    static ShareIntentFactory get(Context context, String historyFile) {
        return new ShareIntentFactory(context, historyFile);
    }

    final void setShareIntent(Intent intent) {
        // The map is static and shared by every factory, so each read and write locks it.
        synchronized (shareIntents) {
            shareIntents.put(historyFile, intent);
        }
    }

    private Intent getShareIntent() {
        synchronized (shareIntents) {
            return (Intent) shareIntents.get(historyFile);
        }
    }

    /**
     * The activities that take the share intent; empty while there is none.
     */
    final List getTargets() {
        Intent intent = getShareIntent();
        return intent != null ? context.getPackageManager().queryIntentActivities(intent, 0) : new ArrayList();
    }

    /**
     * Null when there is no share intent or no target with that number.
     */
    final Intent createIntent(int itemId) {
        Intent intent = getShareIntent();
        // The targets are queried again here, so the item number must follow the order that
        // getTargets() gave when the menu was built.
        List targets = getTargets();
        if (intent == null || itemId < 0 || itemId >= targets.size()) {
            return null;
        }
        ActivityInfo target = ((ResolveInfo) targets.get(itemId)).activityInfo;
        // This is a copy, so setting the component leaves the stored intent open to every target.
        Intent chosen = new Intent(intent);
        chosen.setComponent(new ComponentName(target.packageName, target.name));
        return chosen;
    }
}
