/*
 * Two step directions: toward the previous one or toward the next one.
 */
package com.mivorio.dev532368.app502974;

enum Direction {
    TO_PREVIOUS,
    TO_NEXT
}
