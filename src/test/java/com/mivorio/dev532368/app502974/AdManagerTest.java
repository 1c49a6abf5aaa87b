/*
 * Robolectric tests of the ad code. They check that a gallery screen gets its banner, that the
 * launcher posts its start, that pause and resume reach the SDK banner, and when
 * InterstitialHelperBase runs its callback. They also cover an AdMob block flag, the fallback
 * index and the banner sliding away. RecordingAdView.calls and AdManager2's adMobBlocked are
 * static and shared between tests, so each test that uses them clears or resets them.
 */
package com.mivorio.dev532368.app502974;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdManagerTest.RecordingAdView.class)
public class AdManagerTest {

    /** Records the lifecycle calls that reach the SDK's banner view. */
    @Implements(AdView.class)
    public static class RecordingAdView extends ShadowViewGroup {
        /**
         * Static so every AdView shadow appends to one log the test can read. It outlives a single
         * test, so it must be cleared before recording.
         */
        static final StringBuilder calls = new StringBuilder();

        @Implementation
        protected void pause() {
            calls.append("pause ");
        }

        @Implementation
        protected void resume() {
            calls.append("resume ");
        }
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper that are due now, without moving its
        // clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity plainActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void gridScreenShowsPickedBannerInContentLayout() {
        Gallery90659 gallery = Robolectric.buildActivity(Gallery90659.class).setup().get();
        idle();
        LinearLayout content = (LinearLayout) gallery.findViewById(R.id.contentLayout);
        // The banner is taken as the last child added to the content layout. Its first child is
        // the AdView, whose own first child is expected to be a TextView reading "Ad".
        ViewGroup banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        AdView adView = (AdView) banner.getChildAt(0);
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
    }

    @Test
    public void launcherTapStartsIntentOnlyAfterInterstitialCloses() {
        Activity activity = plainActivity();
        Intent intent = new Intent(activity, Gallery90659.class);
        ActivityLauncher.launchIntent(activity, intent);
        // launchIntent does not start the activity synchronously: the intent shows up only after
        // the main looper runs its posted tasks.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        idle();
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());

        // Without prepare there is no interstitial: the runnable runs at once.
        final boolean[] ran = {false};
        AdManager.runAfterAd(activity, () -> ran[0] = true);
        assertTrue(ran[0]);
    }

    @Test
    public void lifecycleCallsReachTheCreatedNetwork() {
        ActivityController<Gallery90659> controller = Robolectric.buildActivity(Gallery90659.class).setup();
        // Cleared after setup, so only the pause and resume below are recorded, not calls from
        // creation or from earlier tests.
        RecordingAdView.calls.setLength(0);
        controller.pause().resume();
        assertEquals("pause resume ", RecordingAdView.calls.toString());
    }

    /**
     * Gives a helper whose SDK calls are replaced by log entries, then drives it through adLoaded
     * and adClosed, or through adFailed. The "closed" and "failed" entries are written just before
     * each event is delivered, so where "run" lands in the string shows when the callback ran.
     */
    private static String events(CallbackTiming timing, boolean loads) {
        final StringBuilder log = new StringBuilder();
        InterstitialHelperBase helper = new InterstitialHelperBase() {
            @Override void loadAd(Activity activity) {
                log.append("load ");
            }

            @Override void showAd() {
                log.append("show ");
            }
        };
        // The activity is null because the overridden loadAd never reads it.
        helper.loadAndShow(null, () -> log.append("run "), timing);
        if (loads) {
            helper.adLoaded();
            log.append("closed ");
            helper.adClosed();
        } else {
            log.append("failed ");
            helper.adFailed();
        }
        // trim removes the trailing space that every append leaves.
        return log.toString().trim();
    }

    @Test
    public void callbackRunsAtTheTimingAskedFor() {
        // For example, RUN_AFTER_SHOWING gives "load show run closed": the callback runs right
        // after showAd, before the ad is closed.
        assertEquals("load run show closed", events(CallbackTiming.RUN_BEFORE_SHOWING, true));
        assertEquals("load show run closed", events(CallbackTiming.RUN_AFTER_SHOWING, true));
        assertEquals("load show closed run", events(CallbackTiming.RUN_ON_CLOSED, true));
        assertEquals("load show closed run", events(CallbackTiming.RUN_ON_CLOSED_OR_FAILED, true));
        assertEquals("load show closed", events(CallbackTiming.HANDLED_BY_SUBCLASS, true));
        // Only RUN_ON_CLOSED_OR_FAILED runs the callback when loading fails. The loop below checks
        // that every other timing leaves it unrun.
        assertEquals("load failed run", events(CallbackTiming.RUN_ON_CLOSED_OR_FAILED, false));
        for (CallbackTiming timing : new CallbackTiming[] {CallbackTiming.RUN_BEFORE_SHOWING,
                CallbackTiming.RUN_AFTER_SHOWING, CallbackTiming.RUN_ON_CLOSED, CallbackTiming.HANDLED_BY_SUBCLASS}) {
            assertEquals("load failed", events(timing, false));
        }
    }

    @Test
    public void noBannerWhileAdMobIsBlockedUntilCutOffsAreReset() throws Exception {
        Activity activity = plainActivity();
        LinearLayout layout = new LinearLayout(activity);
        // adMobBlocked is a private static field, so it is set by reflection. Because it is
        // static, the finally block must undo it, or later tests would also see AdMob blocked.
        Field blocked = AdManager2.class.getDeclaredField("adMobBlocked");
        blocked.setAccessible(true);
        blocked.setBoolean(null, true);
        try {
            // With AdMob blocked no network is picked, and addAdView adds nothing to the layout.
            assertNull(new AdManager2().pickNetwork());
            AdManager.addAdView(activity, layout);
            assertEquals(0, layout.getChildCount());
        } finally {
            AdManager2.resetCutOffs();
        }
        // After resetCutOffs, AdMobNetwork is picked again.
        assertTrue(new AdManager2().pickNetwork() instanceof AdMobNetwork);
    }

    /** A container holding a view whose id is the AdMob banner layout, as the fallback looks it up. */
    private static ViewGroup fallbackSlot(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        FrameLayout slot = new FrameLayout(activity);
        slot.setId(R.layout.admob_banner);
        container.addView(slot);
        return container;
    }

    @Test
    public void eachFallbackMovesTheIndexOnUntilReset() {
        Activity activity = plainActivity();
        AdManager2 manager = new AdManager2();
        manager.pickNetwork();
        ViewGroup first = fallbackSlot(activity);
        ViewGroup second = fallbackSlot(activity);
        ViewGroup third = fallbackSlot(activity);
        // Each call moves the fallback index on: the first slot gets a view and the second gets
        // none. After resetFallbackIndex, the third slot gets one again, as the first did.
        manager.loadNextFallback(activity, first);
        manager.loadNextFallback(activity, second);
        manager.resetFallbackIndex();
        manager.loadNextFallback(activity, third);
        // getChildAt(0) is the slot made by fallbackSlot, so each count is the number of views
        // loaded into that slot.
        assertEquals(1, ((ViewGroup) first.getChildAt(0)).getChildCount());
        assertEquals(0, ((ViewGroup) second.getChildAt(0)).getChildCount());
        assertEquals(1, ((ViewGroup) third.getChildAt(0)).getChildCount());
    }

    private static View bannerAfterTwentySeconds(float animatorScale) {
        Activity activity = plainActivity();
        // Sets the system animator duration scale. A scale of 0 turns animations off.
        Settings.Global.putFloat(activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, animatorScale);
        LinearLayout layout = new LinearLayout(activity);
        activity.setContentView(layout);
        AdManager.addAdView(activity, layout);
        // Moves the main looper's clock 21 seconds ahead, past the twenty seconds the helper is
        // named for. The banner is the layout's only child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        return layout.getChildAt(0);
    }

    @Test
    public void bannerSlidesAwayOnlyWhenAnimationIsAllowed() {
        // At scale 1 the banner slides out and ends GONE; at scale 0 it stays VISIBLE.
        assertEquals(View.GONE, bannerAfterTwentySeconds(1f).getVisibility());
        assertEquals(View.VISIBLE, bannerAfterTwentySeconds(0f).getVisibility());
    }
}
