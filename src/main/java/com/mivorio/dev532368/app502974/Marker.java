/*
 * Empty interface that declares no members and serves only as a type.
 */
package com.mivorio.dev532368.app502974;

public interface Marker {
}
