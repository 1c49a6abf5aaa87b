package com.mivorio.dev532368.app502974;

/**
 * Represents a request to load a drawable.
 * Contains the resource ID and callback for the request.
 */
final class DrawableRequest {
    /** Resource ID of the drawable to load */
    public int resourceId;
    /** Callback to be notified when the drawable is loaded */
    public DrawableCallback callback;
    /** Reference to the DrawableLoader that owns this request */
    final DrawableLoader owner;

    /**
     * Private constructor to create a new DrawableRequest.
     * 
     * @param owner The DrawableLoader that will handle this request
     */
    private DrawableRequest(DrawableLoader owner) {
        // The resource id and callback are public fields, left at 0 and null until the owner
        // assigns them.
        this.owner = owner;
    }

    /**
     * Package-private constructor for use by DrawableLoader.
     * 
     * @param owner The DrawableLoader that will handle this request
     * @param ignored Byte value that is ignored (for differentiation from the private constructor)
     */
    DrawableRequest(DrawableLoader owner, byte ignored) {
        // The byte overload exposes the private constructor to the package. The byte is ignored.
        this(owner);
    }
}
