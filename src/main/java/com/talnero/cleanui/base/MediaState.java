package com.talnero.cleanui.base;

/**
 * The states of the music player.
 */
public enum MediaState {
    IDLE, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, ERROR
}
