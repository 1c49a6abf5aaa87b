/*
 * Sets a view GONE when an animation ends, holding the view only weakly.
 */
package com.mivorio.dev532368.app502974;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class VisibilityOnAnimationEnd implements Animation.AnimationListener {
    /**
     * Weak, so the listener does not keep the view alive; if the view has been collected, the end
     * event does nothing.
     */
    final WeakReference viewRef;
    final int visibilityOnEnd;

    public VisibilityOnAnimationEnd(View view) {
        this.viewRef = new WeakReference(view);
        // Always GONE, as this is the only constructor.
        this.visibilityOnEnd = View.GONE;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.setVisibility(this.visibilityOnEnd);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
