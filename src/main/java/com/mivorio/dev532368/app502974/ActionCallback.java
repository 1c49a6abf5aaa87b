package com.mivorio.dev532368.app502974;

/**
 * Decides whether a share action may show its menu.
 */
interface ActionCallback {
    /**
     * Return false to keep the share menu from showing.
     */
    boolean canShowShareMenu();
}
