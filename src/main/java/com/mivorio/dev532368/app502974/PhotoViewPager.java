/*
 * A ViewPager with one helper that fades an image view in or out, running the animation on that
 * image and not on the pager.
 */
package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * The viewer's pager; PhotoPagerHelper has it fade the current image in or out.
 */
public final class PhotoViewPager extends ViewPager {
    /**
     * Every fade lasts 300 ms, whichever way it goes.
     */
    private static final long FADE_MS = 300;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final void animateImageView(ImageView imageView, boolean in) {
        // Fading in goes from alpha 0 to 1, fading out from 1 to 0; fill-after is not set, so once
        // a fade out ends the view is drawn with its own alpha again.
        Animation animation = in ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(FADE_MS);
        imageView.startAnimation(animation);
    }
}
