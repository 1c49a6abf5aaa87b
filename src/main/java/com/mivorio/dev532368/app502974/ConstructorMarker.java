package com.mivorio.dev532368.app502974;

/**
 * Class whose single shared instance is held by MarkerHolder.
 */
public final class ConstructorMarker {
    /**
     * Private constructor prevents external instantiation.
     */
    private ConstructorMarker() {
    }

    /**
     * Package-private constructor used by the MarkerHolder to create the marker instance.
     * The byte parameter is ignored but required to differentiate from the no-arg constructor.
     * 
     * @param ignored Byte value that is ignored (used only to differentiate constructors)
     */
    ConstructorMarker(byte ignored) {
        // The byte overload delegates to the private constructor. Code outside the class can only
        // create instances through it.
        this();
    }
}
