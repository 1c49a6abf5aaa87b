/*
 * Empty final class with no fields or methods.
 */
package com.mivorio.dev532368.app502974;

public final class PlaceholderHolder {
}
