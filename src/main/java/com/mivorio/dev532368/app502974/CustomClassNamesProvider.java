/*
 * Subtype of ClassNamesProvider that adds no members of its own.
 */
package com.mivorio.dev532368.app502974;

public interface CustomClassNamesProvider extends ClassNamesProvider {
}
