package com.mivorio.dev532368.app502974;

/**
 * Enum representing the possible states of an audio player.
 * Used to track and manage the current state of media playback.
 */
enum PlayerState {
    /** Player is stopped and not playing any media */
    Stopped, 
    
    /** Player is preparing to play media (loading, buffering, etc.) */
    Preparing, 
    
    /** Player is actively playing media */
    Playing, 
    
    /** Player is paused but can resume playback */
    Paused;
}
