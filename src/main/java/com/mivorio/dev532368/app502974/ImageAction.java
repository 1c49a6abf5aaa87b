package com.mivorio.dev532368.app502974;

/**
 * The kinds of change that can be applied to an image view.
 */
public enum ImageAction {
	Center, Move, Zoom, Layout, Reset;
}
