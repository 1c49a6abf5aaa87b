package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.view.View;

/**
 * What a banner knows of the manager that chose it: where to turn when its ad fails to load.
 */
public interface BannerConfig {
    /**
     * Receives the same container view the failed banner used.
     */
    void loadNextFallback(Activity activity, View adContainer);
}
