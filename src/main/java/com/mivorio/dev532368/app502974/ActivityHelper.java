package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar, theme and options menu handling shared by the screens.
 */
final class ActivityHelper {

    /**
     * Static helpers only; there are no instances.
     */
    private ActivityHelper() {
    }

    /**
     * The theme the manifest gives the app.
     */
    static int getThemeId(Context context) {
        // Zero when the manifest sets no application theme.
        return context.getApplicationInfo().theme;
    }

    static void setupActionBar(ActionBar actionBar, boolean useLogo, boolean homeAsUp) {
        actionBar.setDisplayUseLogoEnabled(useLogo);
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    static void applyTheme(Activity activity, ActionBar actionBar, int themeId) {
        // The app has one theme, set by the manifest before the screen was built: nothing to change.
    }

    static void applyActionBarTheme(ActionBar actionBar, int themeId) {
        // The action bar takes its look from that one theme too.
    }

    static void inflateOptionsMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.options_menu, menu);
    }

    /**
     * Home/up returns to the screen's parent; the menu's own item shows dialog 0.
     *
     * @return whether the item was handled
     */
    static boolean handleOptionsItemSelected(Activity activity, MenuItem item) {
        // Home with no parent returns false, so the caller's super handler still gets the item.
        if (item.getItemId() == android.R.id.home) {
            String parent = MenuHelper.findParent(activity);
            if (parent == null) {
                return false;
            }
            Intent intent = new Intent().setClassName(activity, parent);
            // CLEAR_TOP brings back the parent already in the task and closes the screens above it
            // instead of stacking a new copy; finish then drops this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
            return true;
        }
        if (item.getItemId() == R.id.menu_about) {
            // Id 0 must match what the screen's onCreateDialog builds.
            activity.showDialog(0);
            return true;
        }
        return false;
    }
}
