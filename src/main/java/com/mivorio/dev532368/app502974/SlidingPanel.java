package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Panel at the bottom of a viewer page that slides out (and is then GONE) or back in. Whether it
 * is shown is kept in its saved state, so it survives a configuration change.
 */
public final class SlidingPanel extends LinearLayout {
    private static final long SLIDE_MS = 300;

    /**
     * A panel starts shown, so slide(true) on a fresh panel does nothing.
     */
    private boolean shown = true;

    public SlidingPanel(Context context) {
        super(context);
    }

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows or hides the panel at once.
     */
    final void setShown(boolean show) {
        shown = show;
        // Ending a running slide first, so its end listener cannot undo this.
        clearAnimation();
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Slides the panel in from the bottom, or out, after which HidePanelOnAnimationEnd hides it.
     */
    final void slide(boolean show) {
        // A repeat call keeps the running slide instead of restarting it.
        if (show == shown) {
            return;
        }
        shown = show;
        // As in setShown, the previous slide is ended before the new one starts.
        clearAnimation();
        Animation animation;
        if (show) {
            // The panel is made visible first, or the slide would run on a GONE view and not be
            // seen.
            setVisibility(View.VISIBLE);
            // Y runs from one panel height below (1f) to its place (0f), so the panel rises in
            // from the bottom.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        } else {
            // Y runs from 0f to one panel height down. The panel stays VISIBLE until the listener
            // hides it at the end.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            animation.setAnimationListener(new HidePanelOnAnimationEnd(this));
        }
        animation.setDuration(SLIDE_MS);
        startAnimation(animation);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.shown = shown;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The state is restored without animation, so a recreated screen shows the panel as it
        // was.
        setShown(savedState.shown);
    }

    public static final class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SlidingPanelStateCreator();

        boolean shown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            // Reads must follow writeToParcel: the superclass fields first, then shown as 1 or 0.
            shown = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(shown ? 1 : 0);
        }
    }
}
