package com.mivorio.dev532368.app502974;

/**
 * A manager that picks banner networks and walks a fallback chain when one fails.
 */
public interface AdService extends BannerConfig {
    /**
     * Adds a reset of the fallback position to the BannerConfig contract.
     */
    void resetFallbackIndex();
}
