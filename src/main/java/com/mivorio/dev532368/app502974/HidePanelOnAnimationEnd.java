/*
 * Hides the given SlidingPanel by setting it GONE once an animation ends; start and repeat are
 * ignored, and the panel is held by a strong reference.
 */
package com.mivorio.dev532368.app502974;

import android.view.View;
import android.view.animation.Animation;

final class HidePanelOnAnimationEnd implements Animation.AnimationListener {
  final SlidingPanel panel;

  HidePanelOnAnimationEnd(SlidingPanel panel) {
    this.panel = panel;
  }

  @Override public final void onAnimationStart(Animation animation) {
  }

  @Override public final void onAnimationEnd(Animation animation) {
    panel.setVisibility(View.GONE);
  }

  @Override public final void onAnimationRepeat(Animation animation) {
  }
}
