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
     * Creates a new DrawableRequest.
     * 
     * @param owner The DrawableLoader that will handle this request
     */
    DrawableRequest(DrawableLoader owner) {
        // The resource id and callback are public fields, left at 0 and null until the owner
        // assigns them.
        this.owner = owner;
    }
}
