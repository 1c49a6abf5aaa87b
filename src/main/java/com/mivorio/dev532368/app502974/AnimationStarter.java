package com.mivorio.dev532368.app502974;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * A runnable that starts an animation on a view.
 * The view is held through a weak reference so it can still be garbage collected.
 */
final class AnimationStarter implements Runnable {
    /** Weak reference to the view being animated */
    private final WeakReference viewRef;
    /** The animation to apply to the view */
    private final Animation animation;

    /**
     * Creates a new AnimationStarter for the given view and animation.
     * 
     * @param view The view to animate (stored as a weak reference)
     * @param animation The animation to apply to the view
     */
    public AnimationStarter(View view, Animation animation) {
        // The view is held weakly so a pending animation does not keep a detached view alive.
        this.viewRef = new WeakReference(view);
        this.animation = animation;
    }

    /**
     * Executes the animation on the target view.
     * Checks if the view still exists and is not gone before starting the animation.
     */
    @Override
    public final void run() {
        View view = (View) this.viewRef.get();
        Animation anim = this.animation;
        // Gone views are not animated, while invisible ones still are.
        // If the view has been collected, nothing happens.
        if (view != null && anim != null && view.getVisibility() != View.GONE) {
            view.startAnimation(anim);
        }
    }
}
