package com.mivorio.dev532368.app502974;

final class DeviceHelper {

    /**
     * Static helper; there are no instances.
     */
    private DeviceHelper() {
    }

    /**
     * Whether the device keeps apps from changing the wallpaper. No device is singled out here, so
     * the wallpaper action is always offered.
     */
    static boolean isWallpaperRestricted() {
        return false;
    }
}
