package com.mivorio.dev532368.app502974;

/**
 * Holder class for the ConstructorMarker instance.
 */
final class MarkerHolder {
    /**
     * This is the single shared ConstructorMarker. The byte argument is ignored.
     */
    public static final ConstructorMarker markerInstance = new ConstructorMarker((byte)0);
}
