package com.mivorio.dev532368.app502974;

/**
 * Empty class with no members.
 */
public final class Placeholder {
}
