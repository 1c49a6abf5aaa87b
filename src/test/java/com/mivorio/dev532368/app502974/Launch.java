/*
 * Starts the activity that the package manager names as launcher and waits until every dashboard
 * row shows its thumbnail. It then prints each row's title, its visible subtitle and whether it
 * has an icon, and saves the decor view as a PNG. iconsShown both lays the window out at a fixed
 * 480x800 and checks the rows, so layout stays current while the loop polls.
 */
package com.mivorio.dev532368.app502974;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher would (mvn -q test -Dtest=Launch): prints the launcher screen and
 * writes a picture of it to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class comes from the resolved intent's component, so the test follows
        // whatever the manifest declares.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().visible().get();
        View decor = activity.getWindow().getDecorView();
        ListView list = (ListView) activity.findViewById(R.id.dashboard_list);
        // Up to 100 rounds: a real sleep lets background loading move on, then the main looper
        // runs what was posted; the loop stops early once the icons show.
        for (int i = 0; i < 100 && !iconsShown(decor, list); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + activity.getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
            // The subtitle is added only when visible, and " | icon" only when the thumbnail has a
            // drawable.
            System.out.println("  row " + (i + 1) + ": " + ((TextView) row.findViewById(R.id.dashboard_title)).getText()
                    + (subtitle.getVisibility() == View.VISIBLE ? " | " + subtitle.getText() : "")
                    + (((ImageView) row.findViewById(R.id.dashboard_thumbnail)).getDrawable() != null ? " | icon" : ""));
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/launch.png");
        // The target folder is made if absent before the stream opens the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static boolean iconsShown(View decor, ListView list) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.dashboard_thumbnail)).getDrawable() == null) {
                return false;
            }
        }
        // An empty list counts as not ready, so the wait also covers rows not built yet.
        return list.getChildCount() > 0;
    }
}
