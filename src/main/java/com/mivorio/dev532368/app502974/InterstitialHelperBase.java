package com.mivorio.dev532368.app502974;

import android.app.Activity;

/**
 * Loads one interstitial, shows it as soon as it has loaded, and runs the caller's callback at the
 * timing the caller asked for. Subclasses talk to their ad SDK and report its events back through
 * adLoaded, adFailed and adClosed.
 */
abstract class InterstitialHelperBase {
  private Runnable callback;
  CallbackTiming timing;

  abstract void loadAd(Activity activity);

  abstract void showAd();

  final void loadAndShow(Activity activity, Runnable callback, CallbackTiming timing) {
    // A new call replaces any callback not yet run; that earlier callback is then never run.
    this.callback = callback;
    this.timing = timing;
    loadAd(activity);
  }

  final void adLoaded() {
    // With RUN_BEFORE_SHOWING the callback runs even if showAd goes on to fail.
    if (timing == CallbackTiming.RUN_BEFORE_SHOWING) {
      runCallback();
    }
    showAd();
    if (timing == CallbackTiming.RUN_AFTER_SHOWING) {
      runCallback();
    }
  }

  /**
   * Only RUN_ON_CLOSED_OR_FAILED runs the callback when no ad comes; the other timings drop it.
   */
  final void adFailed() {
    if (timing == CallbackTiming.RUN_ON_CLOSED_OR_FAILED) {
      runCallback();
    }
  }

  final void adClosed() {
    if (timing == CallbackTiming.RUN_ON_CLOSED || timing == CallbackTiming.RUN_ON_CLOSED_OR_FAILED) {
      runCallback();
    }
  }

  /**
   * Runs the callback once; with HANDLED_BY_SUBCLASS only the subclass calls this.
   */
  final void runCallback() {
    // Cleared before running, so a later ad event or a re-entrant call finds nothing and the
    // callback runs at most once.
    Runnable pending = callback;
    callback = null;
    if (pending != null) {
      pending.run();
    }
  }
}
