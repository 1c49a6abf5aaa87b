/*
 * Same do-nothing banner as NoOpAdNetwork under another type: layout ID 0, disabled, and show and
 * configureView report false while ignoring every argument.
 */
package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdNetworkAlt extends SlidingBanner {
  @Override protected final int getLayoutId() {
    return 0;
  }

  @Override protected final boolean isEnabled() {
    return false;
  }

  @Override public final boolean show(Activity activity, ViewGroup layout, SlideDirection slideDirection) {
    return false;
  }

  @Override protected final boolean configureView(Activity activity, View adView) {
    return false;
  }
}
